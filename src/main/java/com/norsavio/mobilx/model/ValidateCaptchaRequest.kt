/*
 * Gson writes the reCAPTCHA action name, token and integer type into one JSON request body.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class ValidateCaptchaRequest(
    @field:SerializedName("recaptchaAction")
    val recaptchaAction: String,
    @field:SerializedName("token")
    val token: String,
    @field:SerializedName("type")
    val type: Int,
)
