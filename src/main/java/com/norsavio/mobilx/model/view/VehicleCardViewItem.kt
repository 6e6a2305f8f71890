/*
 * Carries one vehicle card for a list row and lets it travel inside an Android Parcel. Fields are
 * written and read in constructor order, so both methods must change together.
 */
package com.norsavio.mobilx.model.view

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class VehicleCardViewItem(
    val index: Int = 0,
    val id: Int,
    val name: String,
    val cardNumber: String,
    val collectionAmount: Int,
    val oneTimeMaxPurchaseLimit: Int,
    var isSelected: Boolean
):LayoutProvider,Parcelable {
    override fun layoutId(): Int = R.layout.item_vehicle_card

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(cardNumber)
        parcel.writeInt(collectionAmount)
        parcel.writeInt(oneTimeMaxPurchaseLimit)
        // isSelected is stored as an Int, 1 for true and 0 for false. Reading maps any non-zero
        // value back to true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleCardViewItem> {
        override fun createFromParcel(parcel: Parcel): VehicleCardViewItem {
            return VehicleCardViewItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VehicleCardViewItem?> {
            return arrayOfNulls(size)
        }
    }
}
