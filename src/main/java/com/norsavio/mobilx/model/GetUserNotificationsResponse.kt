package com.norsavio.mobilx.model

import we.e_2

/**
 * Not Parcelable, unlike GetTransactionResponse, so it cannot travel in a Bundle or Intent.
 */
data class GetUserNotificationsResponse(

    @e_2(name = "date")
    val date: String,

    @e_2(name = "isOpened")
    val isOpened: Boolean,

    @e_2(name = "link")
    val link: String,

    @e_2(name = "notificationID")
    val notificationID: Int,

    @e_2(name = "title")
    val title: String,

    @e_2(name = "text")
    val text: String

)
