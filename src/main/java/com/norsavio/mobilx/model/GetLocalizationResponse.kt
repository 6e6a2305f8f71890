/*
 * Maps a JSON object whose "items" array holds key and value string pairs into a list of
 * LocalizationItem.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetLocalizationResponse(
    @field:SerializedName("items") val items: List<LocalizationItem>
) {
    data class LocalizationItem(
        @field:SerializedName("key") val key: String,
        @field:SerializedName("value") val value: String
    )
}
