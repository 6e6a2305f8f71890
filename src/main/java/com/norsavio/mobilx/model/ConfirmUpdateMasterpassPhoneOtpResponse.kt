/*
 * Gson-mapped response holding a single string taken from the JSON "hash" key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class ConfirmUpdateMasterpassPhoneOtpResponse(
    @field:SerializedName("hash")
    val hash: String
)
