package com.norsavio.mobilx.model

import we.e_2

/**
 * Has the same id and name shape as GetVehicleBrandsResponse, but it is a separate type.
 */
data class GetVehicleTypesResponse(@field:e_2(name = "id")
                                   val id: Int,
                                   @field:e_2(name = "name")
                                   val name: String
)
