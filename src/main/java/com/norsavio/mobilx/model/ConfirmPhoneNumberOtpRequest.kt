package com.norsavio.mobilx.model

import we.e_2

/**
 * hash is nullable, so this request can be built without one.
 */
data class ConfirmPhoneNumberOtpRequest(
    @field:e_2(name = "otpPassword") val otpPassword: String,
    @field:e_2(name = "hash")        val hash: String?,
)
