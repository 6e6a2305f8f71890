package com.norsavio.mobilx.model

import we.e_2

/**
 * All three fields are required because none has a default.
 */
data class ValidateCaptchaRequest(
    @field:e_2(name = "recaptchaAction")
    val recaptchaAction: String,
    @field:e_2(name = "token")
    val token: String,
    @field:e_2(name = "type")
    val type: Int,
)
