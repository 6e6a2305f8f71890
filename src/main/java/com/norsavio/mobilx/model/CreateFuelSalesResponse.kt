package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key in its SerializedName annotation, and none of the three is
 * nullable.
 */
data class CreateFuelSalesResponse(
    @field:SerializedName("isSuccess")
    val isSuccess: Boolean,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("transactionId")
    val transactionId: Int
)
