/*
 * Request body carrying only a hash, serialized by Gson as hash.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdateNumberMailOtpRequest(
    @SerializedName("hash") val hash: String
)
