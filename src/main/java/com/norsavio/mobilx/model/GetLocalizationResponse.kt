package com.norsavio.mobilx.model

import we.e_2

data class GetLocalizationResponse(
    @field:e_2(name = "items") val items: List<LocalizationItem>
) {
    /**
     * Keys are not checked for duplicates here.
     */
    data class LocalizationItem(
        @field:e_2(name = "key") val key: String,
        @field:e_2(name = "value") val value: String
    )
}
