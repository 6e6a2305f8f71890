/*
 * Models one selectable search-result row that a list shows with the item_search_result layout and
 * that can pass through a Parcel. writeToParcel and Creator must keep the same field order.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class GenericSearchItem(
    val index: Int = 0,
    val id: Int,
    val detailInfo: String? = null,
    val name: String,
    val phoneNumber: List<String>? = arrayListOf(),
    var isSelected: Boolean
) : LayoutProvider,
    Parcelable {
    /**
     * Sets index to 0, detailInfo to an empty string and phoneNumber to null, unlike the primary
     * defaults of null and an empty list.
     */
    constructor(id: Int, name: String, isSelected: Boolean) : this(
        0,
        id,
        "",
        name,
        null,
        isSelected
    )
    constructor(id: Int, detailInfo: String, name: String, isSelected: Boolean) : this(
        0,
        id,
        detailInfo,
        name,
        null,
        isSelected
    )
    /**
     * Keeps the given phone list, which may be null, while detailInfo becomes an empty string.
     */
    constructor(id: Int, name: String, phoneNumber: List<String>?, isSelected: Boolean) : this(
        0,
        id,
        "",
        name,
        phoneNumber,
        isSelected
    )

    override fun layoutId(): Int = R.layout.item_search_result

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(id)
        dest.writeString(detailInfo)
        dest.writeString(name)
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null survives the round trip.
        dest.writeStringList(phoneNumber)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<GenericSearchItem> {
        override fun createFromParcel(parcel: Parcel): GenericSearchItem {
            // Reads in exactly the write order; name uses !! because writeToParcel always writes
            // the non-null name.
            return GenericSearchItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GenericSearchItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericSearchItem> = Creator()
    }
}
