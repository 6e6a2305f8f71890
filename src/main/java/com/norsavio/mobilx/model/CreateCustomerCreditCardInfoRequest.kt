/*
 * Carries a card's id, name, number and priority for the customer given by customerRID, serialized
 * by Gson under matching keys.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class CreateCustomerCreditCardInfoRequest(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("cardName") val cardName: String,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("customerRID") val customerRID: Int,
    @SerializedName("priority") val priority: Int
)
