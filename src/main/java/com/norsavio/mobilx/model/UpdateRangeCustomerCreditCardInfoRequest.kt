/*
 * Carries card updates that Gson writes as one JSON object holding a creditCardInfoUpdates array
 * of nested objects.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdateRangeCustomerCreditCardInfoRequest(
        @field:SerializedName("creditCardInfoUpdates")
        val creditCardInfoUpdates: List<CreditCardInfoUpdate>
) {

    /**
     * Each array element pairs a card name and number with an integer priority.
     */
    data class CreditCardInfoUpdate(
            @field:SerializedName("cardName")
            val cardName: String,
            @field:SerializedName("cardNumber")
            val cardNumber: String,
            @field:SerializedName("priority")
            val priority: Int
    )
}
