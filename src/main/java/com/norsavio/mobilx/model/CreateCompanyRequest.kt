/*
 * Carries the fields for creating a company, which Gson maps to JSON under the SerializedName
 * keys, each equal to its property name.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class CreateCompanyRequest(
    @SerializedName("cityId") val cityId: Int,
    @SerializedName("companyTitle") val companyTitle: String,
    @SerializedName("companyType") val companyType: Int,
    @SerializedName("districtId") val districtId: Int,
    @SerializedName("fullAddress") val fullAddress: String,
    @SerializedName("invoiceEmail") val invoiceEmail: String,
    @SerializedName("taxAdministrationNo") val taxAdministrationNo: String,
    @SerializedName("tckn") val tckn: String?,
    @SerializedName("vkn") val vkn: String,
    @SerializedName("acceptedContracts") val acceptedContracts: List<String>?
)
