/*
 * Holds one user notification as Gson decodes it, with each property filled from the JSON key in
 * its SerializedName annotation and no parcel or layout support.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetUserNotificationsResponse(

    @SerializedName("date")
    val date: String,

    @SerializedName("isOpened")
    val isOpened: Boolean,

    @SerializedName("link")
    val link: String,

    @SerializedName("notificationID")
    val notificationID: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("text")
    val text: String

)
