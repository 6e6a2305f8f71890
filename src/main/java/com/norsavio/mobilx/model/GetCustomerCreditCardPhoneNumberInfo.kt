/*
 * Gson-mapped record tying a customer's RID and code to a phone number; phoneNumber is the only
 * nullable field, and creationTime stays an unparsed string.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetCustomerCreditCardPhoneNumberInfo (
    @field:SerializedName("id")
    val id : Int,
    @field:SerializedName("customerRID")
    val customerRID : String,
    @field:SerializedName("customerCode")
    val customerCode : String,
    @field:SerializedName("phoneNumber")
    val phoneNumber : String?,
    @field:SerializedName("isDeleted")
    val isDeleted : Boolean,
    @field:SerializedName("creationTime")
    val creationTime : String,
)
