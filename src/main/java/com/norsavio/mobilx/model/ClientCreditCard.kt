/*
 * Card record that Moshi maps from JSON and Android can pass as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. The nullable customerRID
 * is stored as a flag followed by an optional value. The id is computed from cardId, and matches
 * links this record to a MasterPass card.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import cardtek.masterpass.data.MasterPassCard
import com.norsavio.mobilx.utils.takeDigits
import com.squareup.moshi.Json

data class ClientCreditCard(
    @field:Json(name = "cardId")
    val cardId: String,
    @field:Json(name = "customerRID")
    val customerRID: Int?,
    @field:Json(name = "customerCode")
    val customerCode: String,
    @field:Json(name = "priority")
    val priority: Int,
    @field:Json(name = "cardName")
    val cardName: String,
    @field:Json(name = "cardNumber")
    val cardNumber: String,
    @field:Json(name = "collectionAmount")
    val collectionAmount: Int,
    @field:Json(name = "oneTimeMaxPurchaseLimit")
    val oneTimeMaxPurchaseLimit: Int,
    @field:Json(name = "bankName")
    val bankName: String,
    @field:Json(name = "status")
    val status: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientCreditCard> = Creator()
    }

    class Creator : Parcelable.Creator<ClientCreditCard> {
        override fun createFromParcel(parcel: Parcel): ClientCreditCard {
            // Reads fields in exactly the order writeToParcel writes them, and each !! throws if a
            // string slot comes back null.
            return ClientCreditCard(
                cardId = parcel.readString()!!,
                // A zero flag marks a missing customerRID; otherwise the value follows
                customerRID = parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                customerCode = parcel.readString()!!,
                priority = parcel.readInt(),
                cardName = parcel.readString()!!,
                cardNumber = parcel.readString()!!,
                collectionAmount = parcel.readInt(),
                oneTimeMaxPurchaseLimit = parcel.readInt(),
                bankName = parcel.readString()!!,
                status = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ClientCreditCard?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Computed on each access by passing cardId through takeDigits(8) and parsing the result. It
     * is never written to the parcel.
     */
    val id: Int
        get() = this.cardId.takeDigits(8).toInt()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(cardId)
            // A present customerRID writes flag 1 and then the value, so 42 becomes the ints 1,
            // 42. A null writes only 0.
            writeInt(customerRID?.let {
                writeInt(1)
                it
            } ?: 0)
            writeString(customerCode)
            writeInt(priority)
            writeString(cardName)
            writeString(cardNumber)
            writeInt(collectionAmount)
            writeInt(oneTimeMaxPurchaseLimit)
            writeString(bankName)
            writeString(status)
        }
    }

    /**
     * Both the MasterPass uniqueId and name must equal this card's values, so a differing name
     * alone gives false.
     */
    fun matches(mpCard: MasterPassCard): Boolean {
        return mpCard.uniqueId == cardId && mpCard.name == cardName
    }
}
