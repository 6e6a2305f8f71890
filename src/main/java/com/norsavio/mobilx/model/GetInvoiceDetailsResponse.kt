/*
 * Models an invoice detail response: a list of per-sale items plus an xlsFile string, both filled
 * by Gson from the annotated keys. Each item can be drawn as a list row through LayoutProvider and
 * passed between Android components as a Parcelable. Parceling writes and reads its eight fields
 * in one fixed order.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R
import com.google.gson.annotations.SerializedName

data class GetInvoiceDetailsResponse(
    @field:SerializedName("items")
    val getInvoiceDetailItems: List<GetInvoiceDetailItem>,
    @field:SerializedName("xlsFile")
    val xlsFile: String
) {
    data class GetInvoiceDetailItem(
        @field:SerializedName("cityName")
        val cityName: String,
        @field:SerializedName("licensePlateNr")
        val licensePlateNr: String,
        @field:SerializedName("productName")
        val productName: String,
        @field:SerializedName("saleEnd")
        val saleEnd: String,
        @field:SerializedName("stationName")
        val stationName: String,
        @field:SerializedName("total")
        val total: Double,
        @field:SerializedName("unitPrice")
        val unitPrice: Double,
        @field:SerializedName("volume")
        val volume: Double
    ) : LayoutProvider, Parcelable {

        override fun layoutId(): Int {
            return R.layout.item_period_invoices
        }

        /**
         * Writes the five strings and then the three doubles. createFromParcel must read them back
         * in exactly this order, or values land in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cityName)
            parcel.writeString(licensePlateNr)
            parcel.writeString(productName)
            parcel.writeString(saleEnd)
            parcel.writeString(stationName)
            parcel.writeDouble(total)
            parcel.writeDouble(unitPrice)
            parcel.writeDouble(volume)
        }

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<GetInvoiceDetailItem> {
            /**
             * Rebuilds an item in constructor order. Each !! throws if a string came back null,
             * because every string field here is non-null.
             */
            override fun createFromParcel(parcel: Parcel): GetInvoiceDetailItem {
                return GetInvoiceDetailItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble())
            }

            /**
             * Android uses this to size arrays when it reads a list of items from a parcel.
             */
            override fun newArray(size: Int): Array<GetInvoiceDetailItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GetInvoiceDetailItem> = Creator()
        }
    }
}
