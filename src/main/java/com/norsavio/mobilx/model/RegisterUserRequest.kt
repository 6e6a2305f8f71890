/*
 * Carries the registration fields. Gson writes them to JSON under the annotated names, and Android
 * passes them between components as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the fields in the same order, because a Parcel is read back by position.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterUserRequest(
    @SerializedName("acceptedContracts") val acceptedContracts: List<String>,
    @SerializedName("birthDate") val birthDate: String,
    @SerializedName("email") val email: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("number") val number: String
) : Parcelable {
    /**
     * Reads the values in the order writeToParcel wrote them. The !! assertions throw if the list
     * or any string comes back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(acceptedContracts)
            writeString(birthDate)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(number)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes this companion to Android under the name CREATOR, which is how the Parcel
     * mechanism rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<RegisterUserRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterUserRequest {
            return RegisterUserRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterUserRequest?> {
            return arrayOfNulls(size)
        }
    }
}
