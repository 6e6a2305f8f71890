package com.norsavio.mobilx.model

import we.e_2

/**
 * Both properties are non-null and read-only, so changing either one needs copy().
 */
data class UpdateNumberPhoneOtpResponse(
        @field:e_2(name = "hash")
        val hash: String,
        @field:e_2(name = "hasRequiredReset")
        val hasRequiredReset: Boolean
)
