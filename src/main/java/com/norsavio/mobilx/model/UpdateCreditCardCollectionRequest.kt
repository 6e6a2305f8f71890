/*
 * Request body naming a card by cardId and cardName, with an integer collectionAmount.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdateCreditCardCollectionRequest(
    @SerializedName("collectionAmount") val collectionAmount: Int,
    @SerializedName("cardName") val cardName: String,
    @SerializedName("cardId") val cardId:String
)
