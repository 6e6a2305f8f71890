/*
 * Request body that Moshi serializes with four strings: first name, last name, email and birth
 * date.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class AuthUpdateRequest(
    @field:Json(name = "firstName")
    val firstName: String,
    @field:Json(name = "lastName")
    val lastName: String,
    @field:Json(name = "email")
    val email: String,
    @field:Json(name = "birthDate")
    val birthDate: String
)
