package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

/**
 * collectionAmount is the only field without an SerializedName name and may be null.
 */
data class DeleteCustomerCreditCardInfoRequest(
    @field:SerializedName("customerCode")
    val customerCode: String,
    @field:SerializedName("cardName")
    val cardName: String,
    val collectionAmount: Int?
)
