/*
 * Requests one page for a vehicle; the page and its size use the dotted keys "Paging.Page" and
 * "Paging.PageSize".
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetVehicleUserLimitInfoRequest(
        @field:SerializedName("vehicleId")
        val vehicleId: Int,
        @field:SerializedName("Paging.Page")
        val pagingPage: Int,
        @field:SerializedName("Paging.PageSize")
        val pagingPageSize: Int
)
