package com.norsavio.mobilx.model

import json.JsonField

/**
 * The request and response are carried as plain strings, tied to a masterpassToken and
 * transactionName.
 */
data class CreateMasterpassLogRequest(
    @field:JsonField(name = "masterpassToken")
    val masterpassToken: String,

    @field:JsonField(name = "request")
    val request: String,

    @field:JsonField(name = "response")
    val response: String,

    @field:JsonField(name = "transactionName")
    val transactionName: String,


    )
