/*
 * Holds a user's contact details, purchase limits, active flag and payment cards for a row shown
 * with item_main_user_information, and parcels them field by field. Two secondary constructors
 * build it from a vehicle driver or from a fleet user. The Creator must read fields in the same
 * order that writeToParcel writes them.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class GenericUserItem(
    var firstName: String,
    var lastName: String,
    var phone: String,
    var monthlyPurchaseLimit: Double,
    var oneTimePurchaseLimit: Double,
    var remainingMonthLimit: Double,
    var usedLimit: Double,
    var isActive: Boolean,
    var paymentCards: List<Pair<Int, String>>,
) : Parcelable, LayoutProvider {
    override fun layoutId() = R.layout.item_main_user_information

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phone)
        dest.writeDouble(monthlyPurchaseLimit)
        dest.writeDouble(oneTimePurchaseLimit)
        dest.writeDouble(remainingMonthLimit)
        dest.writeDouble(usedLimit)
        dest.writeInt(if (isActive) 1 else 0)
        // The card count is written first so the reader knows how many serialized pairs follow;
        // with two cards it writes 2, then two pairs.
        dest.writeInt(paymentCards.size)
        paymentCards.forEach {
            // Kotlin's Pair is Serializable, so each card is written whole rather than as a
            // separate int and string.
            dest.writeSerializable(it)
        }
    }

    class Creator : Parcelable.Creator<GenericUserItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GenericUserItem {
            return GenericUserItem(
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                phone = parcel.readString()!!,
                monthlyPurchaseLimit = parcel.readDouble(),
                oneTimePurchaseLimit = parcel.readDouble(),
                remainingMonthLimit = parcel.readDouble(),
                usedLimit = parcel.readDouble(),
                isActive = parcel.readInt() != 0,
                paymentCards = List(parcel.readInt()) {
                    // The unchecked cast relies on every entry having been written as a Pair<Int,
                    // String> by writeToParcel.
                    parcel.readSerializable() as Pair<Int, String>
                },
            )
        }

        override fun newArray(size: Int): Array<GenericUserItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericUserItem> = Creator()
    }

    /**
     * Integer limits become Double, and each card entry is paired with id 0.
     */
    constructor(driver: CreateVehicleRequest.VehicleDriver) : this(
        driver.user.firstName,
        driver.user.lastName,
        driver.user.phoneNumber,
        driver.monthLimit.toDouble(),
        driver.maxLimit.toDouble(),
        driver.remainingMonthLimit.toDouble(),
        driver.usedLimit.toDouble(),
        driver.isActive,
        driver.paymentCards.map { Pair(0, it) }
    )

    /**
     * Fleet user cards keep their own id together with cardName.
     */
    constructor(user: VehicleFleetItem.User) : this(
        user.firstName,
        user.lastName,
        user.phone,
        user.monthLimit,
        user.maxLimit,
        user.remainingMonthLimit,
        user.usedLimit,
        user.isActive,
        user.payments.map { Pair(it.id, it.cardName) }
    )
}
