/*
 * Holds four non-nullable strings, each mapped by Gson to the JSON key in its SerializedName
 * annotation.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class CreateMasterpassLogRequest(
    @field:SerializedName("masterpassToken")
    val masterpassToken: String,

    @field:SerializedName("request")
    val request: String,

    @field:SerializedName("response")
    val response: String,

    @field:SerializedName("transactionName")
    val transactionName: String,


    )
