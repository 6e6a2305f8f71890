/*
 * Request body that Gson serializes to a single customerCode field.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetAllInformationWithCollectionRequest(
    @field:SerializedName("customerCode") val customerCode: String,
)
