/*
 * Holds one city that Gson reads from JSON keys code, id and name, plus a mutable selection flag.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetCitiesResponseItem(
    @field:SerializedName("code") val code: String,
    @field:SerializedName("id")  val id: Int,
    @field:SerializedName("name")  val name: String,
    var isSelected: Boolean = false
)
