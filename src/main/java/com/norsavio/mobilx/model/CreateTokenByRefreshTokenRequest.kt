/*
 * Pairs an access token with a refresh token, both non-nullable strings serialized under matching
 * JSON keys.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class CreateTokenByRefreshTokenRequest(
    @field:SerializedName("accessToken")
    val accessToken: String,
    @field:SerializedName("refreshToken")
    val refreshToken: String,
)
