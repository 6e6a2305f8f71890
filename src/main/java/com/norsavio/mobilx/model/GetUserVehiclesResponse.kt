/*
 * Gson reads each vehicle of the user's list from the keys in SerializedName, and the whole record
 * is Parcelable, so one vehicle can travel as an Intent extra (DriverConfirmListActivity sends it
 * as SELECTED_VEHICLE_DATA). Type, Model and Company get their parcel code from Parcelize. Brand
 * writes and reads its own fields with the methods below.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One vehicle of VehicleUser/GetUserVehicles as its driver sees it: the driver's limits
 * (monthLimit, remainingLimit, maxLimit per purchase), flags and the vehicleDriverId of the
 * assignment. isSelected is kept by the plate lists only.
 */
@Parcelize
data class GetUserVehiclesResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("plate") val plate: String,
    @field:SerializedName("fuelType") val fuelType: Int,
    @field:SerializedName("idUnitCode") val idUnitCode: String,
    @field:SerializedName("year") val year: Int,
    @field:SerializedName("type") val type: Type?,
    @field:SerializedName("brand") val brand: Brand?,
    @field:SerializedName("model") val model: Model?,
    @field:SerializedName("company") val company: Company?,
    @field:SerializedName("isConfirmed") val isConfirmed: Boolean,
    @field:SerializedName("isActive") val isActive: Boolean,
    @field:SerializedName("isActiveCard") val isActiveCard: Boolean,
    @field:SerializedName("maxLimit") val maxLimit: Double,
    @field:SerializedName("monthLimit") val monthLimit: Double,
    @field:SerializedName("remainingLimit") val remainingLimit: Double,
    @field:SerializedName("vehicleDriverId") val vehicleDriverId: Int,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * A vehicle type; its name is non-null, while Model's name may be null.
     */
    @Parcelize
    data class Type(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String
    ) : Parcelable

    /**
     * Model name may be null, so callers must allow an empty model text.
     */
    @Parcelize
    data class Model(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String?
    ) : Parcelable

    /**
     * The company the vehicle belongs to; DriverConfirmListActivity shows its companyName, which
     * stays empty when company is null.
     */
    @Parcelize
    data class Company(
        @field:SerializedName("customerId") val customerId: Int,
        @field:SerializedName("customerCode") val customerCode: String,
        @field:SerializedName("companyName") val companyName: String,
        @field:SerializedName("customerRID") val customerRID: Int
    ) : Parcelable

    /**
     * Written by hand: VehicleFleetItem reads it back with Brand.createFromParcel.
     */
    data class Brand(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String
    ) : Parcelable {

        /**
         * The order of the writes is the parcel's format: createFromParcel must read the int first
         * and the string second.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
        }

        /**
         * The parcel holds no file descriptors, so no content flags are set.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static Brand.CREATOR field that Android
         * looks up to rebuild a Brand.
         */
        companion object CREATOR : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel): Brand {
                // readString returns null when null was written, so the name falls back to "": a
                // parcel holding 7 and null gives Brand(7, "").
                return Brand(parcel.readInt(), parcel.readString() ?: "")
            }

            /**
             * The array starts with every slot null, and the caller fills it.
             */
            override fun newArray(size: Int): Array<Brand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
