/*
 * Same shape: a single OTP string that Gson serializes under the "otpPassword" key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class ConfirmMailOtpRequest(
    @field:SerializedName("otpPassword")
    val otpPassword: String
)
