/*
 * Holds one invoice entry read from JSON by Gson and lets it pass between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the seven fields in the same
 * order and with the same types, or the fields will read back shifted. isSelected has no JSON name
 * but still travels through the parcel.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R
import com.google.gson.annotations.SerializedName

data class GetInvoicesResponse(
    @field:SerializedName("assignment") val assignment: String,
    @field:SerializedName("expiryDate") val expiryDate: String,
    @field:SerializedName("invoiceDate") val invoiceDate: String,
    @field:SerializedName("invoiceNo") val invoiceNo: String,
    @field:SerializedName("invoiceTotal") val invoiceTotal: Double,
    @field:SerializedName("pdfFile") val pdfFile: String,
    var isSelected: Boolean
) : LayoutProvider, Parcelable {
    override fun layoutId(): Int {
        return R.layout.item_invoices
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(assignment)
        out.writeString(expiryDate)
        out.writeString(invoiceDate)
        out.writeString(invoiceNo)
        out.writeDouble(invoiceTotal)
        out.writeString(pdfFile)
        // true is written as 1 and false as 0. createFromParcel reads any non-zero value back as
        // true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetInvoicesResponse> {
        /**
         * The !! calls throw a NullPointerException if a string slot reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): GetInvoicesResponse {
            return GetInvoicesResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GetInvoicesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which the Android parcel machinery looks up
         * by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetInvoicesResponse> = Creator()
    }
}
