/*
 * Gson fills each company from the JSON keys named in SerializedName, and Parcelize generates the
 * parcel code for the whole record, so the company and its nested city, district and tax
 * administration can be passed as one Parcelable. isSelected has no SerializedName of its own and
 * is not part of any request shown here; the lists set it for their own highlighting.
 */
package com.norsavio.mobilx.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One company of Fleets/GetCompanies. companyType 0 is corporate (vkn), otherwise a person (tckn).
 * isSelected is kept by the company lists only.
 */
@Parcelize
data class GetCompaniesResponse(
    @field:SerializedName("customerId") val customerId: Int,
    @field:SerializedName("customerRID") val customerRID: Int,
    @field:SerializedName("customerCode") val customerCode: String,
    @field:SerializedName("turpakCustomerCode") val turpakCustomerCode: String?,
    @field:SerializedName("companyName") val companyName: String,
    @field:SerializedName("companyType") val companyType: Int,
    @field:SerializedName("vkn") val vkn: String?,
    @field:SerializedName("tckn") val tckn: String?,
    @field:SerializedName("customerPhone") val customerPhone: String?,
    @field:SerializedName("customerEmail") val customerEmail: String?,
    @field:SerializedName("fullAddress") val fullAddress: String?,
    @field:SerializedName("city") val city: NamedItem,
    @field:SerializedName("district") val district: NamedItem,
    @field:SerializedName("taxAdministration") val taxAdministration: TaxAdministration,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * One id/name pair, used for both city and district; Parcelize writes it inside the company's
     * parcel.
     */
    @Parcelize
    data class NamedItem(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String
    ) : Parcelable

    /**
     * The company's tax office; unlike the company's city, its city arrives as a plain string, not
     * as a NamedItem.
     */
    @Parcelize
    data class TaxAdministration(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("city") val city: String
    ) : Parcelable
}
