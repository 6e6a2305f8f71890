/*
 * Gson-mapped consent list whose items double as parcelable list rows; each ConsentItem holds
 * server text and flags, plus isChecked, the only mutable field, defaulting to false.
 */
package com.norsavio.mobilx.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class GetConsentResponse(
    @field:SerializedName("items")
    val items: List<ConsentItem>
) {

    @Parcelize
    data class ConsentItem(
        @field:SerializedName("codeName")
        val codeName: String,
        @field:SerializedName("fullText")
        val fullText: String,
        @field:SerializedName("shortText")
        val shortText: String,
        @field:SerializedName("title")
        val title: String,
        @field:SerializedName("isRequired")
        val isRequired: Boolean,
        @field:SerializedName("visibleSwitch")
        val visibleSwitch: Boolean,
        @field:SerializedName("isReadOnly")
        val isReadOnly: Boolean,
        var isChecked : Boolean = false
    ) : LayoutProvider, Parcelable {
        /**
         * Every consent item uses this same row layout, whatever its flags.
         */
        override fun layoutId(): Int = R.layout.item_clarification_text

    }

}
