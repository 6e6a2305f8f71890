/*
 * Request body that sends one reason identifier under the JSON key reasonGuid.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class ReasonGuidRequest(
    @Json(name = "reasonGuid")
    val reasonGuid: String
)
