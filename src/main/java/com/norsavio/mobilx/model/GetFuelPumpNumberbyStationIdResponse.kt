/*
 * Pairs a fuel pump number with its station id, both read from JSON.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetFuelPumpNumberbyStationIdResponse(
    @field:SerializedName("fuelPumpNumber")
    val fuelPumpNumber: Int,
    @field:SerializedName("stationId")
    val stationId: Int
)
