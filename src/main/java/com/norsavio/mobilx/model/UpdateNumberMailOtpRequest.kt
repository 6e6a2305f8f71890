package com.norsavio.mobilx.model

import we.e_2

/**
 * Carries only the hash, with no number or email alongside.
 */
data class UpdateNumberMailOtpRequest(
    @e_2(name = "hash") val hash: String
)
