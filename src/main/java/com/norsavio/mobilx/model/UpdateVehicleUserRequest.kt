/*
 * Describes a vehicle user's name, phone, active flag, two integer limits and payment cards, which
 * Gson writes as one JSON object with a nested paymentCards array.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdateVehicleUserRequest(
        @field:SerializedName("firstName")
        val firstName: String,
        @field:SerializedName("isActive")
        val isActive: Boolean,
        @field:SerializedName("lastName")
        val lastName: String,
        @field:SerializedName("maxLimit")
        val maxLimit: Int,
        @field:SerializedName("monthLimit")
        val monthLimit: Int,
        @field:SerializedName("paymentCards")
        val paymentCards: List<PaymentCard>,
        @field:SerializedName("phone")
        val phone: String
) {

    /**
     * Each payment card is sent as an integer id plus a paymentId string.
     */
    data class PaymentCard(
            @field:SerializedName("id")
            val id: Int,
            @field:SerializedName("paymentId")
            val paymentId: String
    )
}
