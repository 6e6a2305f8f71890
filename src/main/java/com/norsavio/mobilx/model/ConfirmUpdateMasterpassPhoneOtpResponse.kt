package com.norsavio.mobilx.model

import we.e_2

/**
 * Returns only a hash, same shape as ConfirmMailOtpResponse.
 */
data class ConfirmUpdateMasterpassPhoneOtpResponse(
    @field:e_2(name = "hash")
    val hash: String
)
