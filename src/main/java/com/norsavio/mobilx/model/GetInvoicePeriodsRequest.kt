/*
 * Request body that sends a customer code and a period number, both as strings.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetInvoicePeriodsRequest(
    @field:SerializedName("customerCode")
    val customerCode: String,
    @field:SerializedName("periodNumber")
    val periodNumber: String
)
