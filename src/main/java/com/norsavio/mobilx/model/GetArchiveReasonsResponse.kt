/*
 * One archive reason as Gson parses it, with its guid, numeric id and text, each mapped from an
 * explicit JSON key.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetArchiveReasonsResponse(
    @field:SerializedName("vehicleArchiveReasonGuid") val vehicleArchiveReasonGuid: String,
    @field:SerializedName("vehicleArchiveReasonID") val vehicleArchiveReasonID: Int,
    @field:SerializedName("vehicleArchiveReasonText") val vehicleArchiveReasonText: String,
)
