/*
 * Builds a JSON body whose fields are all nullable; with default settings, Gson leaves out null
 * fields.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdateVehicleRequest(

        @field:SerializedName("vehicleModelId")
        val vehicleModelId: Int?,
        @field:SerializedName("vehicleTypeId")
        val vehicleTypeId: Int?,
        @field:SerializedName("year")
        val year: Int?,
        @field:SerializedName("fuelType")
        val fuelType: Int? = null
)
