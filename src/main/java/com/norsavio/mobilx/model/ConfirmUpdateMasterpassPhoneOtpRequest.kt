package com.norsavio.mobilx.model

import we.e_2

/**
 * Single-password request, same shape as ConfirmMailOtpRequest.
 */
data class ConfirmUpdateMasterpassPhoneOtpRequest(
    @field:e_2(name = "otpPassword")
    val otpPassword: String
)
