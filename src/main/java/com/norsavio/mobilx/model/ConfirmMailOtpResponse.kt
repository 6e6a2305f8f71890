package com.norsavio.mobilx.model

import we.e_2

/**
 * Returns only a hash, with no tokens unlike ConfirmOtpResponse.
 */
data class ConfirmMailOtpResponse(
    @field:e_2(name = "hash")
    val hash: String
)
