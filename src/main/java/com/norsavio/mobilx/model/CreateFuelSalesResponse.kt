package com.norsavio.mobilx.model

import json.JsonField

/**
 * Each property binds to the JSON key in its JsonField annotation, and none of the three is
 * nullable.
 */
data class CreateFuelSalesResponse(
    @field:JsonField(name = "isSuccess")
    val isSuccess: Boolean,
    @field:JsonField(name = "message")
    val message: String,
    @field:JsonField(name = "transactionId")
    val transactionId: Int
)
