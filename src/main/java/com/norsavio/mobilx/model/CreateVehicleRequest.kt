/*
 * Data classes that Gson turns into a create-vehicle request, with a base vehicle record and its
 * drivers. Each VehicleDriver also travels through Android Parcels: writeToParcel writes its
 * fields in a fixed order, and the nested Creator reads them back in that same order, with User
 * handled the same way. The two card lists are transient, so Gson skips them but the Parcel
 * carries them.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.Pair

import tr.com.opet.otobilim.R

import com.google.gson.annotations.SerializedName

import layout.LayoutProvider

data class CreateVehicleRequest(
    @field:SerializedName("firstArea")
    val firstArea: FirstArea,
    @field:SerializedName("vehicleDriver")
    val vehicleDriver: List<VehicleDriver>
) {
    /**
     * Only fuelType and plate are required; the three nullable ids may be serialized as null.
     */
    data class FirstArea(
        @field:SerializedName("fuelType")
        val fuelType: Int,
        @field:SerializedName("plate")
        val plate: String,
        @field:SerializedName("vehicleModelId")
        val vehicleModelId: Int?,
        @field:SerializedName("vehicleTypeId")
        val vehicleTypeId: Int?,
        @field:SerializedName("vehicleYear")
        val vehicleYear: Int?
    )

    /**
     * Also serves as a list item through layoutId, so a driver can be shown and passed between
     * Android components with its cards attached.
     */
    data class VehicleDriver(
        @field:SerializedName("isActive")
        var isActive: Boolean,
        @field:SerializedName("maxLimit")
        val maxLimit: Int,
        @field:SerializedName("monthLimit")
        val monthLimit: Int,
        @field:SerializedName("remainingMonthLimit")
        val remainingMonthLimit: Int,
        @field:SerializedName("usedLimit")
        val usedLimit: Int,
        @field:SerializedName("paymentCards")
        val paymentCards: List<String>,
        @field:SerializedName("user")
        val user: User,
        @Transient
        var clientCards: MutableList<ProcessedCard>? = mutableListOf(),
        @Transient
        var vehicleCards: MutableList<Pair<Int, String>>? = mutableListOf()

    ) : LayoutProvider, Parcelable {

        override fun layoutId(): Int {
            return R.layout.item_main_user_information;
        }

        /**
         * The write order must match Creator.createFromParcel field for field, or every later read
         * shifts.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            // Parcel has no plain boolean write here, so true goes out as 1 and comes back as
            // readInt() != 0.
            writeInt((if (isActive) 1 else 0))
            writeInt(maxLimit)
            writeInt(monthLimit)
            writeInt(remainingMonthLimit)
            writeInt(usedLimit)
            writeStringList(paymentCards)
            // User is written inline with no presence flag, so it must be non-null and is read
            // back with User.CREATOR.
            user.writeToParcel(this, flags)
            // Null is encoded as flag 0; a list is flag 1, then its size, then each card, so an
            // empty list writes 1, 0 and reads back as empty, not null.
            if(clientCards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                clientCards!!.let { list ->
                    writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(this, flags)
                    }
                }
            }
            // Same flag, size and items layout as clientCards.
            if(vehicleCards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                vehicleCards!!.let { list ->
                    writeInt(list.size)
                    list.forEach {
                        // Each Pair is written with writeSerializable, and the reader casts it
                        // back with readSerializable.
                        writeSerializable(it)
                    }
                }
            }

        }

        override fun describeContents() = 0

        data class User(
            @field:SerializedName("firstName")
            val firstName: String,
            @field:SerializedName("lastName")
            val lastName: String,
            @field:SerializedName("phoneNumber")
            val phoneNumber: String
        ) : Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                // Read back with readString()!!, so each name and phone number must be non-null.
                writeString(firstName)
                writeString(lastName)
                writeString(phoneNumber)
            }

            class Creator : Parcelable.Creator<User> {
                override fun createFromParcel(source: Parcel): User = User(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = Creator()
            }
        }

        class Creator : Parcelable.Creator<VehicleDriver> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): VehicleDriver = VehicleDriver(
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.createStringArrayList()!!,
                User.CREATOR.createFromParcel(source),
                // Each optional list is preceded by a presence flag and its size
                if(source.readInt() != 0) source.run {
                    // The size prefix tells MutableList how many cards to read in sequence from
                    // the Parcel.
                    val size = readInt()
                    MutableList(size) {
                        ProcessedCard.CREATOR.createFromParcel(source)
                    }
                } else null,
                if(source.readInt() != 0) source.run {
                    val size = readInt()
                    MutableList(size) {
                        readSerializable() as Pair<Int, String>
                    }
                } else null
            )

            override fun newArray(size: Int): Array<VehicleDriver?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * The static CREATOR lets Android rebuild a VehicleDriver from a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<VehicleDriver> = Creator()
        }
    }
}
