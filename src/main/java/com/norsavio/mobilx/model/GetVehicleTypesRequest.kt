/*
 * Request payload with a single integer, written under the "id" key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetVehicleTypesRequest(@field:SerializedName("id")
                                  val id: Int
)
