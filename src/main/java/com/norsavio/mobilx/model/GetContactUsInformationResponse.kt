/*
 * Gson-mapped contact details: one call-center phone string plus subject types, each pairing a
 * numeric id with a display name.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetContactUsInformationResponse(
    @field:SerializedName("callCenterPhone")
    val callCenterPhone: String,
    @field:SerializedName("subjectTypes")
    val subjectTypes: List<SubjectType>
) {

    data class SubjectType(
        @field:SerializedName("subjectTypeId")
        val subjectTypeId: Int,
        @field:SerializedName("name")
        val name: String
    )

}
