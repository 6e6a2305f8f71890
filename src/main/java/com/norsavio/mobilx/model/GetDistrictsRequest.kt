package com.norsavio.mobilx.model

import json.JsonName

/**
 * Districts are requested by city name, not by an id.
 */
data class GetDistrictsRequest (
    @field:JsonName(name = "cityName")
    val cityName: String
)
