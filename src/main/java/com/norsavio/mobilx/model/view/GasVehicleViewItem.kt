/*
 * Holds a vehicle's plate, monthly limits and status flags for the top info layout, and carries
 * them between Android components as a Parcelable. An item is built either from its eight values
 * directly or from a GetUserVehiclesResponse. The parcel holds those eight values, and
 * writeToParcel and createFromParcel must keep the same order.
 */
package com.norsavio.mobilx.model.view

import android.os.Parcel
import android.os.Parcelable
import com.norsavio.mobilx.model.GetUserVehiclesResponse
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class GasVehicleViewItem(
    val id: Int,
    val plate: String,
    val totalMonthLimit: Double,
    val remainingMonthLimit: Double,
    val maxLimit: Double,
    val isActive: Boolean,
    val isConfirmed: Boolean,
    val isActiveCard: Boolean
) : LayoutProvider, Parcelable {

    /**
     * Maps monthLimit to totalMonthLimit and remainingLimit to remainingMonthLimit, while the
     * other fields keep their names.
     */
    constructor(userVehicleResponse: GetUserVehiclesResponse) : this(
        userVehicleResponse.id,
        userVehicleResponse.plate,
        userVehicleResponse.monthLimit,
        userVehicleResponse.remainingLimit,
        userVehicleResponse.maxLimit,
        userVehicleResponse.isActive,
        userVehicleResponse.isConfirmed,
        userVehicleResponse.isActiveCard
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(plate)
        parcel.writeDouble(totalMonthLimit)
        parcel.writeDouble(remainingMonthLimit)
        parcel.writeDouble(maxLimit)
        // A Boolean is written as an Int, 1 for true and 0 for false, and createFromParcel turns
        // it back with != 0, so any non-zero Int reads as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isConfirmed) 1 else 0)
        parcel.writeInt(if (isActiveCard) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GasVehicleViewItem> {
        override fun createFromParcel(parcel: Parcel): GasVehicleViewItem {
            // plate is read with !!, so a null at that position throws instead of building the
            // item.
            return GasVehicleViewItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GasVehicleViewItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every vehicle item uses the same top info layout, whatever its flags.
     */
    override fun layoutId(): Int = R.layout.layout_vehicle_top_info

    override fun describeContents(): Int {
        return 0
    }
}
