/*
 * One invoice period as received: its number, its name, and its begin and end, all kept as raw
 * strings.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetInvoicePeriodsResponse(
    @field:SerializedName("invoicePeriodNr")
    val invoicePeriodNr: String,
    @field:SerializedName("periodBegin")
    val periodBegin: String,
    @field:SerializedName("periodEnd")
    val periodEnd: String,
    @field:SerializedName("periodName")
    val periodName: String
)
