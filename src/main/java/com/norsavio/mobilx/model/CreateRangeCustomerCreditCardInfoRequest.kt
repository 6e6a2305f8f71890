/*
 * Wraps a list of card entries, each carrying an integer priority, and Gson serializes the list
 * under the creditCardPriorities key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class CreateRangeCustomerCreditCardInfoRequest(
    @field:SerializedName("creditCardPriorities")
    val creditCardPriorities: List<CreditCardPriority>
) {
    /**
     * Only customerRID and priority are integers; the other four fields are strings, and none is
     * nullable.
     */
    data class CreditCardPriority(
        @field:SerializedName("cardId")
        val cardId: String,
        @field:SerializedName("cardName")
        val cardName: String,
        @field:SerializedName("cardNumber")
        val cardNumber: String,
        @field:SerializedName("cardStatus")
        val cardStatus: String,
        @field:SerializedName("customerRID")
        val customerRID: Int,
        @field:SerializedName("priority")
        val priority: Int
    )
}
