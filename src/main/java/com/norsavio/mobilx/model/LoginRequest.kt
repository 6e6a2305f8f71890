/*
 * Request body that carries only the phone number, under the JSON key phoneNumber.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class LoginRequest(
    @Json(name = "phoneNumber")
    val phoneNumber: String
)
