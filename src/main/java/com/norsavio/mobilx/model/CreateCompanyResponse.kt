package com.norsavio.mobilx.model

import we.e_2

/**
 * customerRID is an Int, the same type the credit-card requests take.
 */
data class CreateCompanyResponse(
    @e_2(name = "customerId") val customerId: Int,
    @e_2(name = "customerRID") val customerRID: Int,
    @e_2(name = "customerCode") val customerCode: String,
    @e_2(name = "turpakCustomerCode") val turpakCustomerCode: String
)
