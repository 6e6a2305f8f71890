package com.norsavio.mobilx.model

import we.e_2

/**
 * Requires both a brandId and a separate id. Neither has a default.
 */
data class GetVehicleModelsRequest(@field:e_2(name = "brandId")
                                   val brandId: Int,
                                   @field:e_2(name = "id")
                                   val id: Int
)
