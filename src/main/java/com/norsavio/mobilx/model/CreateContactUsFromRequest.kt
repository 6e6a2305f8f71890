/*
 * Holds a contact message with a subject, an optional plate and attached files; its JSON keys are
 * capitalized, unlike the property names.
 */
package com.norsavio.mobilx.model

import java.io.File
import com.google.gson.annotations.SerializedName

data class CreateContactUsFromRequest(
    @SerializedName("SubjectTypeId") val subjectTypeId: Int,
    @SerializedName("VehiclePlateId") val vehiclePlateId: Int?,
    @SerializedName("Message") val message: String,
    @SerializedName("FileDetails") val fileDetails: List<File>
)
