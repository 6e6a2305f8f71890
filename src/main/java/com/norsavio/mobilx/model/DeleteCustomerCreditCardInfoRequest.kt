package com.norsavio.mobilx.model

import we.e_2

/**
 * collectionAmount is the only field without an e_2 name and may be null.
 */
data class DeleteCustomerCreditCardInfoRequest(
    @field:e_2(name = "customerCode")
    val customerCode: String,
    @field:e_2(name = "cardName")
    val cardName: String,
    val collectionAmount: Int?
)
