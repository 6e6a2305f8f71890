package com.norsavio.mobilx.model

import we.e_2

/**
 * The key is a string literal, so renaming the property keeps "customerCode".
 */
data class GetAllInformationWithCollectionRequest(
    @field:e_2(name = "customerCode") val customerCode: String,
)
