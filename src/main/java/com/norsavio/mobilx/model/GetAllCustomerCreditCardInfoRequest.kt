/*
 * Request body carrying the customer code, serialized by Gson as customerCode.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetAllCustomerCreditCardInfoRequest(
    @field:SerializedName("customerCode") val customerCode: String
)
