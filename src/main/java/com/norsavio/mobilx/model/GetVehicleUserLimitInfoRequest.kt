package com.norsavio.mobilx.model

import we.e_2

/**
 * Paging is sent as flat fields here, unlike the nested Paging object in the response.
 */
data class GetVehicleUserLimitInfoRequest(
        @field:e_2(name = "vehicleId")
        val vehicleId: Int,
        @field:e_2(name = "Paging.Page")
        val pagingPage: Int,
        @field:e_2(name = "Paging.PageSize")
        val pagingPageSize: Int
)
