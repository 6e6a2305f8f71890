package com.norsavio.mobilx.model

import json.JsonField

/**
 * Sends every card in one request, and each entry gives its own priority as a field.
 */
data class CreateRangeCustomerCreditCardInfoRequest(
    @field:JsonField(name = "creditCardPriorities")
    val creditCardPriorities: List<CreditCardPriority>
) {
    data class CreditCardPriority(
        @field:JsonField(name = "cardId")
        val cardId: String,
        @field:JsonField(name = "cardName")
        val cardName: String,
        @field:JsonField(name = "cardNumber")
        val cardNumber: String,
        @field:JsonField(name = "cardStatus")
        val cardStatus: String,
        @field:JsonField(name = "customerRID")
        val customerRID: Int,
        @field:JsonField(name = "priority")
        val priority: Int
    )
}
