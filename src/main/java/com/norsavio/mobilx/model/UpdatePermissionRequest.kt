/*
 * Wraps a list of contract strings that Gson writes under the acceptedContracts key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class UpdatePermissionRequest(
        @field:SerializedName("acceptedContracts")
        val acceptedContracts: List<String>
)
