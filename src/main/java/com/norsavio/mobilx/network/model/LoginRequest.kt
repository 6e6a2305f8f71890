package com.norsavio.mobilx.network.model

import json.JsonName

/**
 * The annotation fixes the JSON key as phoneNumber.
 */
data class LoginRequest(
    @field:JsonName(name = "phoneNumber") val phoneNumber: String
)
