package com.norsavio.mobilx.model

import we.e_2

/**
 * Request body holding only the card's cardName.
 */
data class DeleteCardRequest(
    @field:e_2(name = "cardName")
    val cardName: String
)
