/*
 * Holds one credit card as a list row and carries it between Android components as a Parcelable.
 * writeToParcel and createFromParcel handle the nine constructor values in the same order, so any
 * change must be made in both. generateUniqueCardId derives a key from a customer code and the
 * card id.
 */
package com.norsavio.mobilx.model.view

import android.os.Parcel
import android.os.Parcelable
import com.norsavio.mobilx.utils.takeDigits
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class CreditCardViewItem(
    val id: Int,
    val cardId: String,
    val name: String,
    val number: String,
    val status: String,
    val customerRID: Int,
    var collectionAmount: Int,
    var processType: String?,
    var priority: Int

) : LayoutProvider, Parcelable {
    /**
     * Kept out of equals, hashCode, copy and the parcel, so a restored item starts unselected.
     */
    var isSelected = false

    override fun layoutId(): Int = R.layout.item_credit_card

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(cardId)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(status)
        parcel.writeInt(customerRID)
        parcel.writeInt(collectionAmount)
        parcel.writeString(processType)
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int = 0

    /**
     * Puts customerCode first and appends the result of takeDigits(8) on cardId, with no separator
     * between them.
     */
    fun generateUniqueCardId(customerCode: String) = customerCode + cardId.takeDigits(8)

    companion object CREATOR : Parcelable.Creator<CreditCardViewItem> {
        // The non-null Strings use !!, so a null there throws, and processType may stay null.
        override fun createFromParcel(parcel: Parcel): CreditCardViewItem = CreditCardViewItem(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<CreditCardViewItem?> = arrayOfNulls(size)
    }
}
