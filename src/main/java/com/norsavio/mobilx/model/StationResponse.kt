/*
 * Describes a station read from JSON, names its list item layout through LayoutProvider, and
 * travels between Android components as a Parcelable. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R
import com.google.gson.annotations.SerializedName

data class StationResponse(
    @SerializedName("address") val address: String,
    @SerializedName("fuelPumpNumber") val fuelPumpNumber: String,
    @SerializedName("id") val id: Int,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("name") val name: String,
    @SerializedName("city") val city: String?
) : LayoutProvider, Parcelable {
    /**
     * Every station maps to the item_station_list layout resource.
     */
    override fun layoutId(): Int = R.layout.item_station_list

    /**
     * Only city is read without !!, so a null city survives the round trip, while a null in any
     * other string throws here.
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

    /**
     * Exposed to Android under the name CREATOR, for rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StationResponse> {
        override fun createFromParcel(parcel: Parcel): StationResponse {
            return StationResponse(parcel)
        }

        override fun newArray(size: Int): Array<StationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
