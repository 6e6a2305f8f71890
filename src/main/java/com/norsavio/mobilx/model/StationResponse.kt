package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R
import we.e_2

/**
 * Serves both as a list row, via layoutId, and as a Parcelable extra.
 */
data class StationResponse(
    @e_2(name = "address") val address: String,
    @e_2(name = "fuelPumpNumber") val fuelPumpNumber: String,
    @e_2(name = "id") val id: Int,
    @e_2(name = "latitude") val latitude: Double,
    @e_2(name = "longitude") val longitude: Double,
    @e_2(name = "name") val name: String,
    @e_2(name = "city") val city: String?
) : LayoutProvider, Parcelable {
    override fun layoutId(): Int = R.layout.item_station_list

    /**
     * Order and types must mirror writeToParcel. Only city may come back null; a null read for the
     * other strings throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * The int and two doubles sit between the strings. A new field needs the same slot in the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(address)
            writeString(fuelPumpNumber)
            writeInt(id)
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(name)
            writeString(city)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationResponse> {
        override fun createFromParcel(parcel: Parcel): StationResponse {
            return StationResponse(parcel)
        }

        override fun newArray(size: Int): Array<StationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
