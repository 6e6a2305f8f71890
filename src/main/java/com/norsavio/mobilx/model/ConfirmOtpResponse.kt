/*
 * Gson-mapped token response: an access token and a refresh token, each with its expiration, plus
 * a list of role strings.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

/**
 * Both expirations stay raw strings; nothing here parses them into dates or times.
 */
data class ConfirmOtpResponse(
    @field:SerializedName("accessToken")
    val accessToken: String,

    @field:SerializedName("accessTokenExpiration")
    val accessTokenExpiration: String,

    @field:SerializedName("refreshToken")
    val refreshToken: String,

    @field:SerializedName("refreshTokenExpiration")
    val refreshTokenExpiration: String,

    @field:SerializedName("roles")
    val roles: List<String>
)
