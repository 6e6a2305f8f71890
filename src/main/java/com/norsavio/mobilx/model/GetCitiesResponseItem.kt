package com.norsavio.mobilx.model

import we.e_2

/**
 * isSelected is a constructor property, so toggling it changes equals and hashCode.
 */
data class GetCitiesResponseItem(
    @field:e_2(name="code") val code: String,
    @field:e_2(name="id")  val id: Int,
    @field:e_2(name="name")  val name: String,
    var isSelected: Boolean = false
)
