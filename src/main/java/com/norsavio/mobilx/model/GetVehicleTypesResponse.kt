/*
 * Holds one vehicle type read from JSON, with Gson mapping the "id" and "name" keys to fields.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetVehicleTypesResponse(@field:SerializedName("id")
                                   val id: Int,
                                   @field:SerializedName("name")
                                   val name: String
)
