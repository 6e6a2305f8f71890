/*
 * Carries certificate data that Gson reads from JSON: an expiry number, a fingerprint, a name and
 * a signature.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetSslResponse(
    @SerializedName("expires") val expires: Long,
    @SerializedName("fingerprint") val fingerprint: String,
    @SerializedName("name") val name: String,
    @SerializedName("signature") val signature: String
)
