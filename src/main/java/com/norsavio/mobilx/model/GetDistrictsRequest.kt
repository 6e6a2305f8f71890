/*
 * Gson request body holding only the city name to send.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetDistrictsRequest (
    @field:SerializedName("cityName")
    val cityName: String
)
