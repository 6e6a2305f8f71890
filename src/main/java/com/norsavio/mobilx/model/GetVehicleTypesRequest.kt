package com.norsavio.mobilx.model

import we.e_2

/**
 * Carries only an id. Unlike the limit-info request, it has no paging fields.
 */
data class GetVehicleTypesRequest(@field:e_2(name = "id")
                                  val id: Int
)
