package com.norsavio.mobilx.model

import we.e_2

/**
 * No range is checked on priority here; cardNumber is kept as a String.
 */
data class CreateCustomerCreditCardInfoRequest(
    @e_2(name = "cardId") val cardId: String,
    @e_2(name = "cardName") val cardName: String,
    @e_2(name = "cardNumber") val cardNumber: String,
    @e_2(name = "customerRID") val customerRID: Int,
    @e_2(name = "priority") val priority: Int
)
