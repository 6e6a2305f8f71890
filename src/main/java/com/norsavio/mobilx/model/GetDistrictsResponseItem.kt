/*
 * Gson-mapped district entry with numeric id, name, and its city given as a plain string.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetDistrictsResponseItem(
    @field:SerializedName("city")
    val city: String,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String
)
