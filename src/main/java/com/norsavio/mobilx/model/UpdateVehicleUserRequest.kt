package com.norsavio.mobilx.model

import we.e_2

/**
 * maxLimit and monthLimit are plain Ints with no range check. Generated equals compares
 * paymentCards in order, so reordering them makes two requests unequal.
 */
data class UpdateVehicleUserRequest(
        @field:e_2(name = "firstName")
        val firstName: String,
        @field:e_2(name = "isActive")
        val isActive: Boolean,
        @field:e_2(name = "lastName")
        val lastName: String,
        @field:e_2(name = "maxLimit")
        val maxLimit: Int,
        @field:e_2(name = "monthLimit")
        val monthLimit: Int,
        @field:e_2(name = "paymentCards")
        val paymentCards: List<PaymentCard>,
        @field:e_2(name = "phone")
        val phone: String
) {

    data class PaymentCard(
            @field:e_2(name = "id")
            val id: Int,
            @field:e_2(name = "paymentId")
            val paymentId: String
    )
}
