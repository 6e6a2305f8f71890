package com.norsavio.mobilx.model

import java.io.File
import we.e_2

/**
 * vehiclePlateId may be null; fileDetails cannot, so pass an empty list instead.
 */
data class CreateContactUsFromRequest(
    @e_2(name = "SubjectTypeId") val subjectTypeId: Int,
    @e_2(name = "VehiclePlateId") val vehiclePlateId: Int?,
    @e_2(name = "Message") val message: String,
    @e_2(name = "FileDetails") val fileDetails: List<File>
)
