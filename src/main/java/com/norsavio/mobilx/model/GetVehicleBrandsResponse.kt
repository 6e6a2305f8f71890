package com.norsavio.mobilx.model

import we.e_2

/**
 * Holds one brand entry as a numeric id and a name.
 */
data class GetVehicleBrandsResponse(@field:e_2(name = "id")
                                    val id: Int,
                                    @field:e_2(name = "name")
                                    val name: String
)
