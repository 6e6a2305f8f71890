package com.norsavio.mobilx.model

import we.e_2

/**
 * Has the same id and name shape as the brand entry, plus a vehicleBrandId.
 */
data class GetVehicleModelResponse(@field:e_2(name = "id")
                                   val id: Int,
                                   @field:e_2(name = "name")
                                   val name: String,
                                   @field:e_2(name = "vehicleBrandId")
                                   val vehicleBrandId: Int
)
