/*
 * Moshi response for marking a notification as opened, holding a single string field.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class MarkNotificationAsOpenedResponse(
    @Json(name = "data")
    val data: String
)
