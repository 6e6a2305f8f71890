package com.norsavio.mobilx.model

import we.e_2

/**
 * Latitude and longitude may be null; requestedAmount and pumpNr are whole Ints.
 */
data class CreateFuelSalesRequest(
    @e_2(name = "vehicleId") val vehicleId: Int,
    @e_2(name = "stationRID") val stationRID: Int,
    @e_2(name = "idUnitCode") val idUnitCode: String,
    @e_2(name = "requestedAmount") val requestedAmount: Int,
    @e_2(name = "pumpNr") val pumpNr: Int,
    @e_2(name = "latitude") val latitude: Double?,
    @e_2(name = "longitude") val longitude: Double?
)
