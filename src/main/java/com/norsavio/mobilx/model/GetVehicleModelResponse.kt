/*
 * Holds one vehicle model read from JSON: its id, its name and a brand id under the
 * "vehicleBrandId" key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetVehicleModelResponse(@field:SerializedName("id")
                                   val id: Int,
                                   @field:SerializedName("name")
                                   val name: String,
                                   @field:SerializedName("vehicleBrandId")
                                   val vehicleBrandId: Int
)
