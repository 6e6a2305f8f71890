/*
 * Request body pairing an OTP with a phone number; Gson writes them under "otpPassword" and
 * "phoneNumber".
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class ConfirmOtpRequest(
    @field:SerializedName("otpPassword")
    val otpPassword: String,

    @field:SerializedName("phoneNumber")
    val phoneNumber: String
)
