/*
 * Holds the identifiers and codes returned after creating a company, read from JSON by Gson using
 * the SerializedName keys.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class CreateCompanyResponse(
    @SerializedName("customerId") val customerId: Int,
    @SerializedName("customerRID") val customerRID: Int,
    @SerializedName("customerCode") val customerCode: String,
    @SerializedName("turpakCustomerCode") val turpakCustomerCode: String
)
