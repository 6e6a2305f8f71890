package com.norsavio.mobilx.model

import we.e_2

/**
 * Links one fuel pump number to the station id it belongs to.
 */
data class GetFuelPumpNumberbyStationIdResponse(
    @field:e_2(name = "fuelPumpNumber")
    val fuelPumpNumber: Int,
    @field:e_2(name = "stationId")
    val stationId: Int
)
