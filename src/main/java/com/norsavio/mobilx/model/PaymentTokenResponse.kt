/*
 * Response carrying a payment token, the client and merchant ids and the Masterpass base URL, each
 * mapped from JSON by Moshi.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class PaymentTokenResponse(
    @Json(name = "token")
    val token: String,
    @Json(name = "clientId")
    val clientId:String,
    @Json(name = "macroMerchantId")
    val macroMerchantId:String,
    @Json(name = "masterpassBaseUrl")
    val masterpassBaseUrl:String
)
