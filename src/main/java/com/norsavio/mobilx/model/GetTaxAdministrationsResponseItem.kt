/*
 * Maps a JSON object with keys id, city, name and no into an immutable value through Moshi field
 * annotations.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class GetTaxAdministrationsResponseItem(
    @field:Json(name = "id") val id: Int,
    @field:Json(name = "city") val city: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "no") val no: String
)
