package com.norsavio.mobilx.model

import we.e_2

/**
 * Period bounds stay raw strings; nothing here parses or checks their format.
 */
data class GetInvoicePeriodsResponse(
    @field:e_2(name = "invoicePeriodNr")
    val invoicePeriodNr: String,
    @field:e_2(name = "periodBegin")
    val periodBegin: String,
    @field:e_2(name = "periodEnd")
    val periodEnd: String,
    @field:e_2(name = "periodName")
    val periodName: String
)
