/*
 * Request body holding one phone number, serialized by Gson as phoneNumber.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class RequestOtpAddCart(
    @SerializedName("phoneNumber") val phoneNumber: String
)
