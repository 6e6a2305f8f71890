/*
 * Moshi-mapped response with one flag, read from the hasRequiredReset key.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class AccountPhoneOtpResponse(
    @field:Json(name = "hasRequiredReset")
    val hasRequiredReset: Boolean
)
