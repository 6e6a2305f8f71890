package com.norsavio.mobilx.model

import we.e_2

/**
 * Every field is nullable, but only fuelType defaults to null, so the others must be passed.
 */
data class UpdateVehicleRequest(

        @field:e_2(name = "vehicleModelId")
        val vehicleModelId: Int?,
        @field:e_2(name = "vehicleTypeId")
        val vehicleTypeId: Int?,
        @field:e_2(name = "year")
        val year: Int?,
        @field:e_2(name = "fuelType")
        val fuelType: Int? = null
)
