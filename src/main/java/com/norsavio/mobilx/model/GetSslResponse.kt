package com.norsavio.mobilx.model

import we.e_2

/**
 * All four fields are required and have no defaults. expires is a Long, so it is wider than Int.
 */
data class GetSslResponse(
    @e_2(name = "expires") val expires: Long,
    @e_2(name = "fingerprint") val fingerprint: String,
    @e_2(name = "name") val name: String,
    @e_2(name = "signature") val signature: String
)
