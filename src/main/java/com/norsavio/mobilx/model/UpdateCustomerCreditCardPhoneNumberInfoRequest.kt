/*
 * Request body sending a new phone number for the entry identified by id.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdateCustomerCreditCardPhoneNumberInfoRequest(
    @SerializedName("phoneNumberNew") val phoneNumberNew: String,
    @SerializedName("id") val id: Int
)
