/*
 * Holds one vehicle brand read from JSON, with Gson mapping the "id" and "name" keys to fields.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetVehicleBrandsResponse(@field:SerializedName("id")
                                    val id: Int,
                                    @field:SerializedName("name")
                                    val name: String
)
