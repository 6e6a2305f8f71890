package com.norsavio.mobilx.model

import we.e_2

/**
 * Both expirations are plain Strings, not time types; roles may be empty.
 */
data class ConfirmOtpResponse(
    @field:e_2(name = "accessToken")
    val accessToken: String,

    @field:e_2(name = "accessTokenExpiration")
    val accessTokenExpiration: String,

    @field:e_2(name = "refreshToken")
    val refreshToken: String,

    @field:e_2(name = "refreshTokenExpiration")
    val refreshTokenExpiration: String,

    @field:e_2(name = "roles")
    val roles: List<String>
)
