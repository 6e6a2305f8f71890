package com.norsavio.mobilx.model

import we.e_2

/**
 * Carries only the one-time password; no phone number or hash.
 */
data class ConfirmAddCartOtpRequest(
    @field:e_2(name = "otpPassword")
    val otpPassword: String
)
