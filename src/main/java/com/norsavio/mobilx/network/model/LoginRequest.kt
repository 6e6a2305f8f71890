/*
 * Login request body; Gson serializes the phone number under the key phoneNumber.
 */
package com.norsavio.mobilx.network.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @field:SerializedName("phoneNumber") val phoneNumber: String
)
