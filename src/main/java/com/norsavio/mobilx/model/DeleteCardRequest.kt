/*
 * Request body that carries one card name under the JSON key cardName.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class DeleteCardRequest(
    @field:SerializedName("cardName")
    val cardName: String
)
