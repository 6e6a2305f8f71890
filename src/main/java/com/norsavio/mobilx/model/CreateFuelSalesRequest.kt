/*
 * Describes a fuel sale for a vehicle at a station pump, with an integer requested amount.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class CreateFuelSalesRequest(
    @SerializedName("vehicleId") val vehicleId: Int,
    @SerializedName("stationRID") val stationRID: Int,
    @SerializedName("idUnitCode") val idUnitCode: String,
    @SerializedName("requestedAmount") val requestedAmount: Int,
    @SerializedName("pumpNr") val pumpNr: Int,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
)
