/*
 * Holds the welcome campaign payload that Moshi reads from JSON: a title, separate messages and
 * percentages for gasoline and diesel, a fleet manager message and an active flag.
 */
package com.norsavio.mobilx.model

import com.squareup.moshi.Json

data class GetWelcomeCampaignResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "gasolineMessage")
    val gasolineMessage: String,
    @Json(name = "fleetManagerMessage")
    val fleetManagerMessage: String,
    @Json(name = "dieselMessage")
    val dieselMessage: String,
    @Json(name = "isActive")
    val isActive: Boolean,
    @Json(name = "gasolinePercent")
    val gasolinePercent: Float,
    @Json(name = "dieselPercent")
    val dieselPercent: Float,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String
)
