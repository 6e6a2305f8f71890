/*
 * Gson-mapped request body carrying one OTP string under the "otpPassword" JSON key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class ConfirmAddCartOtpRequest(
    @field:SerializedName("otpPassword")
    val otpPassword: String
)
