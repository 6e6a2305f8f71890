/*
 * Parses a paged list of log entries from JSON, where each entry records a key with its old and
 * new value. Both the entries and the paging block can be passed between Android components as
 * Parcelables. Each entry also names the layout it is displayed with. The parcel constructors read
 * fields in exactly the order writeToParcel writes them, so the two must be changed together.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R
import com.google.gson.annotations.SerializedName

/**
 * The entries come from the JSON key "item" and the paging data from "paging"; only the two nested
 * types are Parcelable, not this outer class.
 */
data class GetVehicleUserLimitInfo(@field:SerializedName("item")
                                   val getVehicleUserLimitInfoItem: List<GetVehicleUserLimitInfoItem>,
                                   @field:SerializedName("paging")
                                   val paging: Paging) {

    /**
     * Every field is non-null, so the parcel constructor asserts each string with !!, and
     * unparceling throws a NullPointerException if a null string comes back.
     */
    data class GetVehicleUserLimitInfoItem(@field:SerializedName("date")
                                           val date: String,
                                           @field:SerializedName("key")
                                           val key: String,
                                           @field:SerializedName("logId")
                                           val logId: Int,
                                           @field:SerializedName("message")
                                           val message: String,
                                           @field:SerializedName("newValue")
                                           val newValue: String,
                                           @field:SerializedName("oldValue")
                                           val oldValue: String
    ) : LayoutProvider, Parcelable {
        /**
         * Returns the same item_notification layout for every entry, whatever its content.
         */
        override fun layoutId(): Int {
            return R.layout.item_notification
        }

        /**
         * Reads date, key, logId, message, newValue and oldValue in write order; if the order
         * differs, values shift into the wrong fields or the reads fail.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeString(key)
            parcel.writeInt(logId)
            parcel.writeString(message)
            parcel.writeString(newValue)
            parcel.writeString(oldValue)
        }

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Being named CREATOR lets Android's Parcelable machinery find this factory when
         * rebuilding entries from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<GetVehicleUserLimitInfoItem> {
            override fun createFromParcel(parcel: Parcel): GetVehicleUserLimitInfoItem {
                return GetVehicleUserLimitInfoItem(parcel)
            }

            override fun newArray(size: Int): Array<GetVehicleUserLimitInfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds only ints, so its parcel form needs no null checks.
     */
    data class Paging(@field:SerializedName("page")
                      val page: Int,
                      @field:SerializedName("pageCount")
                      val pageCount: Int,
                      @field:SerializedName("pageSize")
                      val pageSize: Int,
                      @field:SerializedName("totalCount")
                      val totalCount: Int
    ) : Parcelable {
        /**
         * Reads page, pageCount, pageSize and totalCount, the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(page)
            parcel.writeInt(pageCount)
            parcel.writeInt(pageSize)
            parcel.writeInt(totalCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Paging> {
            override fun createFromParcel(parcel: Parcel): Paging {
                return Paging(parcel)
            }

            override fun newArray(size: Int): Array<Paging?> {
                return arrayOfNulls(size)
            }
        }
    }
}
