/*
 * Holds one transaction record decoded by Gson from the JSON keys in its SerializedName
 * annotations, with a nested Fuel record, and lets both be passed through an Android Parcel.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order, so the two lists must always be changed together. Fuel is written
 * inline in the middle of the parent's stream and read back through Fuel.CREATOR at the matching
 * point. Through LayoutProvider the record also reports item_transaction as its layout resource.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable

import layout.LayoutProvider

import tr.com.opet.otobilim.R

import com.google.gson.annotations.SerializedName

data class GetTransactionResponse(

    @SerializedName("transactionId")
    val transactionId: Int,

    @SerializedName("userId")
    val userId: Int,

    @SerializedName("vehicleId")
    val vehicleId: Int,

    @SerializedName("userName")
    val userName: String,

    @SerializedName("stationRID")
    val stationRID: Int,

    @SerializedName("stationName")
    val stationName: String,

    @SerializedName("stationAddress")
    val stationAddress: String,

    @SerializedName("transactionDate")
    val transactionDate: String,

    @SerializedName("authenticationResultMessage")
    val authenticationResultMessage: String?,

    @SerializedName("messageTotal")
    val messageTotal: String?,

    @SerializedName("isCompleted")
    val isCompleted: Boolean,

    @SerializedName("status")
    val status: String,

    @SerializedName("fuel")
    val fuel: Fuel,

    @SerializedName("licensePlateNumber")
    val licensePlateNumber: String,

    @SerializedName("vehiclePlateNumber")
    val vehiclePlateNumber: String,

    @SerializedName("vehicleUserFirstName")
    val vehicleUserFirstName: String,

    @SerializedName("vehicleUserLastName")
    val vehicleUserLastName: String

) : LayoutProvider, Parcelable {

    override fun layoutId(): Int = R.layout.item_transaction

    /**
     * A parcel carries no field names, so this write order is the format itself; adding or moving
     * a field without mirroring it in createFromParcel shifts every later read onto the wrong
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(transactionId)
        parcel.writeInt(userId)
        parcel.writeInt(vehicleId)
        parcel.writeString(userName)
        parcel.writeInt(stationRID)
        parcel.writeString(stationName)
        parcel.writeString(stationAddress)
        parcel.writeString(transactionDate)
        // These two fields may be null; writeString accepts null, and the reader takes them back
        // without the non-null assertion used elsewhere.
        parcel.writeString(authenticationResultMessage)
        parcel.writeString(messageTotal)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(status)
        // Fuel's fields go straight into this parcel with no marker or length, so the reader must
        // call Fuel's creator at exactly this position, after status and before
        // licensePlateNumber.
        fuel.writeToParcel(parcel, flags)
        parcel.writeString(licensePlateNumber)
        parcel.writeString(vehiclePlateNumber)
        parcel.writeString(vehicleUserFirstName)
        parcel.writeString(vehicleUserLastName)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class Fuel(

        @SerializedName("fuelTypeId")
        val fuelTypeId: Int,

        @SerializedName("fuelTypeName")
        val fuelTypeName: String,

        @SerializedName("liter")
        val liter: String,

        @SerializedName("totalPrice")
        val totalPrice: Double,

        @SerializedName("unitPrice")
        val unitPrice: Double

    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(fuelTypeId)
            parcel.writeString(fuelTypeName)
            parcel.writeString(liter)
            parcel.writeDouble(totalPrice)
            parcel.writeDouble(unitPrice)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Fuel> {
            override fun createFromParcel(parcel: Parcel): Fuel {
                // Reads in the same order Fuel.writeToParcel writes: an int, two strings, then two
                // doubles; a null string at either string position throws.
                return Fuel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Fuel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android parcel
             * framework looks up a Parcelable's creator by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Fuel> = Creator()
        }
    }

    class Creator : Parcelable.Creator<GetTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): GetTransactionResponse {
            // Every non-null String field is read with !!, so a parcel holding null at any of
            // those positions throws NullPointerException instead of building an object.
            return GetTransactionResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                Fuel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<GetTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTransactionResponse> = Creator()
    }

}
