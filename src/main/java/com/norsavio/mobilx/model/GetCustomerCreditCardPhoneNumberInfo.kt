package com.norsavio.mobilx.model

import json.JsonName

/**
 * phoneNumber is the only nullable field; creationTime stays an unparsed string.
 */
data class GetCustomerCreditCardPhoneNumberInfo (
    @field:JsonName(name = "id")
    val id : Int,
    @field:JsonName(name = "customerRID")
    val customerRID : String,
    @field:JsonName(name = "customerCode")
    val customerCode : String,
    @field:JsonName(name = "phoneNumber")
    val phoneNumber : String?,
    @field:JsonName(name = "isDeleted")
    val isDeleted : Boolean,
    @field:JsonName(name = "creationTime")
    val creationTime : String,
)
