package com.norsavio.mobilx.model

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class GetConsentResponse(
    @field:JsonName(name = "items")
    val items: List<ConsentItem>
) {

    @Parcelize
    data class ConsentItem(
        @field:JsonName(name = "codeName")
        val codeName: String,
        @field:JsonName(name = "fullText")
        val fullText: String,
        @field:JsonName(name = "shortText")
        val shortText: String,
        @field:JsonName(name = "title")
        val title: String,
        @field:JsonName(name = "isRequired")
        val isRequired: Boolean,
        @field:JsonName(name = "visibleSwitch")
        val visibleSwitch: Boolean,
        @field:JsonName(name = "isReadOnly")
        val isReadOnly: Boolean,
        var isChecked : Boolean = false
    ) : LayoutProvider, Parcelable {
        /**
         * Every consent item uses the same row layout.
         */
        override fun layoutId(): Int = R.layout.item_clarification_text

    }

}
