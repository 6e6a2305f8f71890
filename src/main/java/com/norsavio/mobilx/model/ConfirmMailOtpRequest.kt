package com.norsavio.mobilx.model

import we.e_2

/**
 * Same single otpPassword shape as the add-cart confirm request.
 */
data class ConfirmMailOtpRequest(
    @field:e_2(name = "otpPassword")
    val otpPassword: String
)
