package com.norsavio.mobilx.model

import we.e_2

/**
 * Carries only the phone number, with no format check here.
 */
data class RequestOtpAddCart(
    @e_2(name = "phoneNumber") val phoneNumber: String
)
