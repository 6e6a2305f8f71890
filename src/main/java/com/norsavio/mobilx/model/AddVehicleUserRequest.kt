/*
 * Request body that Moshi serializes when adding a user to a vehicle, with two integer limits, a
 * list of payment card strings and a nested user.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class AddVehicleUserRequest(
    @field:Json(name = "maxLimit")
    val maxLimit: Int,
    @field:Json(name = "monthLimit")
    val monthLimit: Int,
    @field:Json(name = "paymentCards")
    val paymentCards: List<String>,
    @field:Json(name = "user")
    val user: User
) {
    /**
     * Holds the added person's first name, last name and phone number.
     */
    data class User(
        @field:Json(name = "firstName")
        val firstName: String,
        @field:Json(name = "lastName")
        val lastName: String,
        @field:Json(name = "phoneNumber")
        val phoneNumber: String
    )
}
