package com.norsavio.mobilx.model

import we.e_2

/**
 * Each entry carries its own priority. Duplicate or out-of-order priorities are not checked here.
 */
data class UpdateRangeCustomerCreditCardInfoRequest(
        @field:e_2(name = "creditCardInfoUpdates")
        val creditCardInfoUpdates: List<CreditCardInfoUpdate>
) {

    data class CreditCardInfoUpdate(
            @field:e_2(name = "cardName")
            val cardName: String,
            @field:e_2(name = "cardNumber")
            val cardNumber: String,
            @field:e_2(name = "priority")
            val priority: Int
    )
}
