package com.norsavio.mobilx.model

import we.e_2

/**
 * beginDate and endDate are plain strings; their order and format are not checked here.
 */
data class GetInvoicesRequest(
    @field:e_2(name = "customerCode")
    val customerCode: String,
    @field:e_2(name = "beginDate")
    val beginDate: String,
    @field:e_2(name = "endDate")
    val endDate: String
)
