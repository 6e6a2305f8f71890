package com.norsavio.mobilx.model

import we.e_2

/**
 * periodNumber is a String, the same type as invoicePeriodNr in GetInvoicePeriodsResponse.
 */
data class GetInvoicePeriodsRequest(
    @field:e_2(name = "customerCode")
    val customerCode: String,
    @field:e_2(name = "periodNumber")
    val periodNumber: String
)
