package com.norsavio.mobilx.model

import we.e_2

/**
 * Unlike the other confirm requests, also carries a phone number.
 */
data class ConfirmOtpRequest(
    @field:e_2(name = "otpPassword")
    val otpPassword: String,

    @field:e_2(name = "phoneNumber")
    val phoneNumber: String
)
