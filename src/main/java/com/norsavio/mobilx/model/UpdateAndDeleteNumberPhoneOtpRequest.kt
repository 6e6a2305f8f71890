/*
 * Request body pairing a hash with a phone number that may be null.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdateAndDeleteNumberPhoneOtpRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("hash") val hash: String
)
