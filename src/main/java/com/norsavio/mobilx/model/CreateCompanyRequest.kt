package com.norsavio.mobilx.model

import we.e_2

/**
 * Only tckn and acceptedContracts may be null; vkn and every other field must always be supplied.
 */
data class CreateCompanyRequest(
    @e_2(name = "cityId") val cityId: Int,
    @e_2(name = "companyTitle") val companyTitle: String,
    @e_2(name = "companyType") val companyType: Int,
    @e_2(name = "districtId") val districtId: Int,
    @e_2(name = "fullAddress") val fullAddress: String,
    @e_2(name = "invoiceEmail") val invoiceEmail: String,
    @e_2(name = "taxAdministrationNo") val taxAdministrationNo: String,
    @e_2(name = "tckn") val tckn: String?,
    @e_2(name = "vkn") val vkn: String,
    @e_2(name = "acceptedContracts") val acceptedContracts: List<String>?
)
