/*
 * Holds one vehicle's detail fields for display in a layout and for passing between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair: a Parcel
 * holds no field names, so both must handle the same fields in the same order.
 */
package com.norsavio.mobilx.model.view

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class VehicleDetailViewItem(val id: Int,
                                 val vehicleTypeId: Int?,
                                 val vehicleTypeName: String?,
                                 val vehicleBrandId: Int?,
                                 val vehicleBrandName: String?,
                                 val vehicleModelId: Int?,
                                 val vehicleModelName: String?,
                                 val plate: String,
                                 val vehicleYear: Int,
                                 val fuelType: Int) : LayoutProvider, Parcelable {

    override fun layoutId(): Int = R.layout.layout_vehicle_top_info

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    // Nullable ints are written as a presence flag (0 or 1) followed by the value when present.
    override fun writeToParcel(out: Parcel, i: Int) {
        // The write order here must match the read order in createFromParcel, because changing
        // either side alone shifts every later value.
        out.writeInt(id)
        if (vehicleTypeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleTypeId)
        }
        // writeString accepts null, so the names need no presence flag.
        out.writeString(vehicleTypeName)
        if (vehicleBrandId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleBrandId)
        }
        out.writeString(vehicleBrandName)
        if (vehicleModelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleModelId)
        }

        out.writeString(vehicleModelName)
        // plate is written as it is, and createFromParcel asserts it is non-null with !!.
        out.writeString(plate)
        out.writeInt(vehicleYear)
        out.writeInt(fuelType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDetailViewItem> = object : Parcelable.Creator<VehicleDetailViewItem> {
            override fun createFromParcel(parcel: Parcel): VehicleDetailViewItem {
                // Arguments are evaluated in order, and each read takes the next value. For a
                // nullable id the flag is read first, so a flag of 1 followed by 7 yields 7, while
                // a flag of 0 yields null and reads no value.
                return VehicleDetailViewItem(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<VehicleDetailViewItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
