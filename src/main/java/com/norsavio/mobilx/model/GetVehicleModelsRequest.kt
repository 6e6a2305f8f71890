/*
 * Request payload holding two integers, which Gson writes under the keys "brandId" and "id".
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetVehicleModelsRequest(@field:SerializedName("brandId")
                                   val brandId: Int,
                                   @field:SerializedName("id")
                                   val id: Int
)
