package com.norsavio.mobilx.model

import json.JsonName

/**
 * Each item carries its city alongside its own id and name.
 */
data class GetDistrictsResponseItem(
    @field:JsonName(name = "city")
    val city: String,
    @field:JsonName(name = "id")
    val id: Int,
    @field:JsonName(name = "name")
    val name: String
)
