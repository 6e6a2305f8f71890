package com.norsavio.mobilx.model

import we.e_2

/**
 * Carries only customerRID; no other value goes with this request.
 */
data class CreateCustomerCreditCardPhoneNumberInfoRequest(
    @e_2(name = "customerRID") val customerRID: Int
)
