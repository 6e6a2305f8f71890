package com.norsavio.mobilx.model

import we.e_2

/**
 * Pairs the new phone number with the numeric id it updates.
 */
data class UpdateCustomerCreditCardPhoneNumberInfoRequest(
    @e_2(name = "phoneNumberNew") val phoneNumberNew: String,
    @e_2(name = "id") val id: Int
)
