/*
 * Card entry that Android can pass between components as a Parcelable, so the parcel constructor
 * and writeToParcel must stay in step.
 */
package com.norsavio.mobilx.model

import android.os.Parcel
import android.os.Parcelable

data class ProcessedCard(
        var id: Int,
        val cardname: String,
        var processType:String?): Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them (id, cardname, processType), and a
     * null cardname throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            cardname = parcel.readString()!!,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(id)
            writeString(cardname)
            writeString(processType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProcessedCard> {
        override fun createFromParcel(parcel: Parcel): ProcessedCard {
            return ProcessedCard(parcel)
        }

        override fun newArray(size: Int): Array<ProcessedCard?> {
            return arrayOfNulls(size)
        }
    }
}
