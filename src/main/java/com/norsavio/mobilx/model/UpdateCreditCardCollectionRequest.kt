package com.norsavio.mobilx.model

import we.e_2

/**
 * collectionAmount is an Int, so fractional amounts cannot be represented.
 */
data class UpdateCreditCardCollectionRequest(
    @e_2(name = "collectionAmount") val collectionAmount: Int,
    @e_2(name = "cardName") val cardName: String,
    @e_2(name = "cardId") val cardId:String
)
