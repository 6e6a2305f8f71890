/*
 * Holds the two values Gson reads from a JSON reply, matched by each @SerializedName key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdateNumberPhoneOtpResponse(
        @field:SerializedName("hash")
        val hash: String,
        @field:SerializedName("hasRequiredReset")
        val hasRequiredReset: Boolean
)
