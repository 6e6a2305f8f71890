/*
 * Models one fleet vehicle as it arrives in JSON, with its brand, model, type, assigned users and
 * their payments, and lets it pass between Android components as a Parcelable. Gson fills the
 * fields through their SerializedName keys. Each type's writeToParcel and its
 * CREATOR.createFromParcel form a matched pair that must write and read the same values in the
 * same order. The outer item parcels its nested brand, model, type and users by calling their own
 * writeToParcel and reads them back through their creators at the same points. The item and each
 * User also report a layout resource through LayoutProvider.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import layout.LayoutProvider
import tr.com.opet.otobilim.R

/**
 * Fields tagged with SerializedName are keyed by the given names. isSelected has no tag and defaults to
 * false, but it is still written to and read back from the Parcel.
 */
data class VehicleFleetItem(
    @field:SerializedName("brand") val brand: GetUserVehiclesResponse.Brand?,
    @field:SerializedName("customerCode") val customerCode: String,
    @field:SerializedName("fuelType") val fuelType: Int,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("idUnitCode") val idUnitCode: String,
    @field:SerializedName("model") val model: Model?,
    @field:SerializedName("plate") val plate: String,
    @field:SerializedName("remainingMonthLimit") val remainingMonthLimit: Double,
    @field:SerializedName("totalMonthLimit") val totalMonthLimit: Double,
    @field:SerializedName("type") val type: Type?,
    @field:SerializedName("users") val users: List<User>,
    @field:SerializedName("vehicleRID") val vehicleRID: Int,
    @field:SerializedName("year") val year: Int?,
    @field:SerializedName("isActiveCard") val isActiveCard: Boolean,
    @field:SerializedName("vehicleIsArchive") val vehicleIsArchive: Boolean,
    @field:SerializedName("activeStatus") val activeStatus: Boolean,
    @field:SerializedName("passiveTags") val passiveTags: List<Int>,
    @field:SerializedName("archiveReason") val archiveReason: String,
    @field:SerializedName("archiveDate") val archiveDate: String,
    var isSelected: Boolean = false,
) : LayoutProvider, Parcelable {

    /**
     * Returns one fixed layout for every vehicle, whatever its field values.
     */
    override fun layoutId(): Int {
        return R.layout.item_list_plate
    }

    /**
     * Parcels as id, name, vehicleBrandId, and createFromParcel reads them back in that order;
     * name must be non-null when written, since the reader asserts it with !!.
     */
    data class Model(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("vehicleBrandId") val vehicleBrandId: Int
    ) : Parcelable {

        /**
         * Field order here is the parcel format: changing it without changing createFromParcel
         * below shifts every later read onto the wrong value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeInt(vehicleBrandId)
        }

        /**
         * 0 declares that no special contents, such as file descriptors, are flattened into the
         * parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android's Parcelable convention can find it when unparceling a Model.
         */
        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            /**
             * Gives Parcel code a typed array of the requested size, every slot null, to fill with
             * unparceled Models.
             */
            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Type parcels as id then name and reads them back the same way; name must be non-null when
     * written, because the reader asserts it with !!.
     */
    data class Type(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same id-then-name layout as Type; the outer item's brand field is typed
     * GetUserVehiclesResponse.Brand, so it is parceled through that type's methods and not these.
     */
    data class Brand(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel): Brand {
                return Brand(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Brand?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A user attached to the vehicle, with limit amounts and a list of Payment entries;
     * remainingMonthLimit and usedLimit are var, so the parcel carries whatever values they hold
     * at write time.
     */
    data class User(
        @field:SerializedName("firstName") val firstName: String,
        @field:SerializedName("fullName") val fullName: String,
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("isActive") val isActive: Boolean,
        @field:SerializedName("lastName") val lastName: String,
        @field:SerializedName("maxLimit") val maxLimit: Double,
        @field:SerializedName("monthLimit") val monthLimit: Double,
        @field:SerializedName("remainingMonthLimit") var remainingMonthLimit: Double,
        @field:SerializedName("usedLimit") var usedLimit: Double,
        @field:SerializedName("payments") val payments: List<Payment>,
        @field:SerializedName("phone") val phone: String,
        @field:SerializedName("vehicleId") val vehicleId: Int
    ) : LayoutProvider, Parcelable {

        /**
         * Each User row uses this layout, separate from the vehicle's own row layout.
         */
        override fun layoutId(): Int {
            return R.layout.item_main_user_information
        }

        /**
         * Gson fills cardName from the JSON key paymentId; the parcel holds id, cardName,
         * vehicleUserId in that order.
         */
        data class Payment(
            @field:SerializedName("id") val id: Int,
            @field:SerializedName("paymentId") val cardName: String,
            @field:SerializedName("vehicleUserId") val vehicleUserId: Int
        ) : Parcelable {

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(id)
                out.writeString(cardName)
                out.writeInt(vehicleUserId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Payment> {
                override fun createFromParcel(parcel: Parcel): Payment {
                    return Payment(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Payment?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(firstName)
            out.writeString(fullName)
            out.writeInt(id)
            // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            out.writeInt(if (isActive) 1 else 0)
            out.writeString(lastName)
            out.writeDouble(maxLimit)
            out.writeDouble(monthLimit)
            out.writeDouble(remainingMonthLimit)
            out.writeDouble(usedLimit)
            // The list is written as its size followed by each Payment's fields inline, with no
            // null flag, so payments must be non-null; two payments give 2, then id, cardName,
            // vehicleUserId twice.
            out.writeInt(payments.size)
            payments.forEach { payment -> payment.writeToParcel(out, flags) }
            out.writeString(phone)
            out.writeInt(vehicleId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    mutableListOf<Payment>().apply {
                        // Reads the count written first and then exactly that many Payment blocks,
                        // which leaves the parcel positioned at phone for the next read.
                        repeat(parcel.readInt()) {
                            add(Payment.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // brand goes through GetUserVehiclesResponse.Brand's writeToParcel, so what it writes must
        // match that type's createFromParcel, which the reader below calls.
        if (brand == null) out.writeInt(0) else {
            out.writeInt(1)
            brand.writeToParcel(out, flags)
        }
        out.writeString(customerCode)
        out.writeInt(fuelType)
        out.writeInt(id)
        out.writeString(idUnitCode)
        if (model == null) out.writeInt(0) else {
            out.writeInt(1)
            model.writeToParcel(out, flags)
        }
        out.writeString(plate)
        out.writeDouble(remainingMonthLimit)
        out.writeDouble(totalMonthLimit)
        if (type == null) out.writeInt(0) else {
            out.writeInt(1)
            type.writeToParcel(out, flags)
        }
        // Users are written as a count followed by each full User block; three users give 3, then
        // three blocks, each carrying its own nested payment count.
        out.writeInt(users.size)
        for (user in users) {
            user.writeToParcel(out, flags)
        }
        out.writeInt(vehicleRID)
        // A null year writes only 0; a year of 2019 writes 1 and then 2019, so the reader consumes
        // one int or two.
        if (year == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(year)
        }
        out.writeInt(if (isActiveCard) 1 else 0)
        out.writeInt(if (vehicleIsArchive) 1 else 0)
        out.writeInt(if (activeStatus) 1 else 0)
        // Tags are written as a count and then each value, so [4, 7] becomes 2, 4, 7.
        out.writeInt(passiveTags.size)
        for (tag in passiveTags) {
            out.writeInt(tag)
        }
        out.writeString(archiveReason)
        out.writeString(archiveDate)
        // isSelected has no JSON key but is parceled last, so its current value survives a parcel
        // round trip.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleFleetItem> {
        /**
         * Kotlin evaluates the constructor arguments left to right, which makes these inline reads
         * follow the write order; each flag read decides whether the next creator call runs at
         * all.
         */
        override fun createFromParcel(parcel: Parcel): VehicleFleetItem {
            return VehicleFleetItem(
                if (parcel.readInt() == 0) null else GetUserVehiclesResponse.Brand.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Model.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else Type.createFromParcel(parcel),
                mutableListOf<User>().apply {
                    // Reads the user count, then that many User blocks, each consuming its own
                    // payment list before the next user starts.
                    repeat(parcel.readInt()) {
                        add(User.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                mutableListOf<Int>().apply {
                    // Reads the tag count, then that many ints; a count of 0 yields an empty list,
                    // never null.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives Parcel code a typed array of the requested size, every slot null, to fill with
         * unparceled items.
         */
        override fun newArray(size: Int): Array<VehicleFleetItem?> {
            return arrayOfNulls(size)
        }
    }
}
