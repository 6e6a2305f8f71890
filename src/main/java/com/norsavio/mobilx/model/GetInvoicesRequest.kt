/*
 * Request body with a customer code and a begin and end date, all sent as strings.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetInvoicesRequest(
    @field:SerializedName("customerCode")
    val customerCode: String,
    @field:SerializedName("beginDate")
    val beginDate: String,
    @field:SerializedName("endDate")
    val endDate: String
)
