/*
 * Gson-mapped response holding one string read from the JSON "hash" key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class ConfirmMailOtpResponse(
    @field:SerializedName("hash")
    val hash: String
)
