/*
 * Carries one fuel transaction for display in a list row and lets it travel inside an Android
 * Parcel. A Parcel stores values by position, not by name, so writeToParcel and createFromParcel
 * must keep the same field order and types. The two station fields are the only nullable strings.
 */
package com.norsavio.mobilx.model.view

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class TransactionsViewItem(
    val vehicleUserFirstName: String,
    val vehicleUserLastName: String,
    val stationAddress: String?,
    val stationName: String?,
    val transactionDate: String,
    val fuelTypeName: String,
    val liter: String,
    val totalPrice: Double,
    val requestedAmount: Double,
    val unitPrice: Double,
    val message: String,
    val plate: String,
):LayoutProvider,Parcelable {
    override fun layoutId(): Int = R.layout.item_transaction

    /**
     * Writes fields in constructor order. Any reorder here must be matched in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleUserFirstName)
        parcel.writeString(vehicleUserLastName)
        parcel.writeString(stationAddress)
        parcel.writeString(stationName)
        parcel.writeString(transactionDate)
        parcel.writeString(fuelTypeName)
        parcel.writeString(liter)
        parcel.writeDouble(totalPrice)
        parcel.writeDouble(requestedAmount)
        parcel.writeDouble(unitPrice)
        parcel.writeString(message)
        parcel.writeString(plate)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionsViewItem> {
        override fun createFromParcel(parcel: Parcel): TransactionsViewItem {
            // Reads back in write order. Each !! throws if that string was written as null, while
            // stationAddress and stationName may come back null.
            return TransactionsViewItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionsViewItem?> {
            return arrayOfNulls(size)
        }
    }
}
