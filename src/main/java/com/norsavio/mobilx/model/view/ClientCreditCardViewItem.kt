/*
 * Holds one client credit card as a list row, naming its row layout through layoutId, and carries
 * it between Android components as a Parcelable. writeToParcel and createFromParcel handle the ten
 * constructor values in the same order, so any field added or moved must change both.
 */
package com.norsavio.mobilx.model.view

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class ClientCreditCardViewItem(
    val id: Int,
    val cardId: String,
    val name: String,
    val number: String,
    val status: String,
    val customerRID: Int,
    val collectionAmount: Int,
    var oneTimeMaxPurchaseLimit: Int,
    var processType: String?,
    var priority: Int
) : LayoutProvider, Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel, and a
     * restored item always starts unselected.
     */
    var isSelected = false

    override fun layoutId(): Int = R.layout.item_card_info

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(cardId)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(status)
        parcel.writeInt(customerRID)
        parcel.writeInt(collectionAmount)
        parcel.writeInt(oneTimeMaxPurchaseLimit)
        parcel.writeString(processType)
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClientCreditCardViewItem> {
        /**
         * Each non-null String is read with !!, so a null at that position throws, while
         * processType alone may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ClientCreditCardViewItem = ClientCreditCardViewItem(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ClientCreditCardViewItem?> = arrayOfNulls(size)
    }
}
