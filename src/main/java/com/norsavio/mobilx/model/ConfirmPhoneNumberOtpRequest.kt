/*
 * Request body pairing an OTP with an optional hash; hash is this type's only nullable field.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class ConfirmPhoneNumberOtpRequest(
    @field:SerializedName("otpPassword") val otpPassword: String,
    @field:SerializedName("hash")        val hash: String?,
)
