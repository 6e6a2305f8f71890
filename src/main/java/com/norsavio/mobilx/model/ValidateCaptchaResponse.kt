package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

/**
 * The names passed to SerializedName are separate from the property names, so renaming a property leaves them
 * unchanged.
 */
data class ValidateCaptchaResponse(
    @field:SerializedName("isValid")
    val isValid: Boolean,
    @field:SerializedName("invalidReason")
    val invalidReason: String,
    @field:SerializedName("isLowScore")
    val isLowScore: Boolean,
    @field:SerializedName("score")
    val score: Float
)
