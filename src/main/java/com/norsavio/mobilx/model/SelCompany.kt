/*
 * Mutable holder of customer identifiers, where turpakCustomerId and customerPhone may be null.
 */
package com.norsavio.mobilx.model

data class SelCompany(
    var customerCode:String,
    var customerId:Int,
    var turpakCustomerId:String?,
    var customerRID: Int,
    var customerPhone: String?
)
