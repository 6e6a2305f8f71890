package com.norsavio.mobilx.model

import we.e_2

/**
 * Keys keep the mixed casing, Guid versus ID, matching the property names exactly.
 */
data class GetArchiveReasonsResponse(
    @field:e_2(name = "vehicleArchiveReasonGuid") val vehicleArchiveReasonGuid: String,
    @field:e_2(name = "vehicleArchiveReasonID") val vehicleArchiveReasonID: Int,
    @field:e_2(name = "vehicleArchiveReasonText") val vehicleArchiveReasonText: String,
)
