package com.norsavio.mobilx.model

import we.e_2

/**
 * The names passed to e_2 are separate from the property names, so renaming a property leaves them
 * unchanged.
 */
data class ValidateCaptchaResponse(
    @field:e_2(name = "isValid")
    val isValid: Boolean,
    @field:e_2(name = "invalidReason")
    val invalidReason: String,
    @field:e_2(name = "isLowScore")
    val isLowScore: Boolean,
    @field:e_2(name = "score")
    val score: Float
)
