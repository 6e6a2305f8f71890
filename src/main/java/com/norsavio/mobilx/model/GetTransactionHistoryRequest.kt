/*
 * Carries the filter, paging and date-range fields of a transaction history query, named for JSON
 * through Moshi, and is Parcelable so it can travel in Android Parcels. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, and nullable Int and Boolean
 * fields are written as a presence flag followed by the value.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetTransactionHistoryRequest(
    @field:Json(name = "customerCode")
    val customerCode: String?,
    @field:Json(name = "selectedVehicleId")
    val selectedVehicleId: Int?,
    @field:Json(name = "Paging.Page")
    val pagingPage: Int,
    @field:Json(name = "Paging.PageSize")
    val pagingPageSize: Int,
    @field:Json(name = "isSuccess")
    val isSuccess: Boolean?,
    @field:Json(name = "dateStart")
    val dateStart: String,
    @field:Json(name = "dateEnd")
    val dateEnd: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTransactionHistoryRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetTransactionHistoryRequest> {
        /**
         * Reads values in exactly the order writeToParcel writes them, and a null dateStart or
         * dateEnd in the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): GetTransactionHistoryRequest {
            // Nullable values are preceded by a presence flag (0 = null)
            return GetTransactionHistoryRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GetTransactionHistoryRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so customerCode needs no presence flag.
        out.writeString(this.customerCode)
        if (this.selectedVehicleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.selectedVehicleId)
        }
        out.writeInt(this.pagingPage)
        out.writeInt(this.pagingPageSize)
        // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
        if (this.isSuccess == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isSuccess) 1 else 0)
        }
        out.writeString(this.dateStart)
        out.writeString(this.dateEnd)
    }
}
