package com.norsavio.mobilx.model

import json.JsonField

/**
 * The access token and the refresh token are sent together in one body.
 */
data class CreateTokenByRefreshTokenRequest(
    @field:JsonField(name="accessToken")
    val accessToken: String,
    @field:JsonField(name="refreshToken")
    val refreshToken: String,
)
