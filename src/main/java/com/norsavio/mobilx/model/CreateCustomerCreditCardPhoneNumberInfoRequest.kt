/*
 * Wraps only the customerRID in a request body, serialized by Gson.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class CreateCustomerCreditCardPhoneNumberInfoRequest(
    @SerializedName("customerRID") val customerRID: Int
)
