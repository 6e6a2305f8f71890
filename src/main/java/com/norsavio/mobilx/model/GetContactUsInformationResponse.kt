package com.norsavio.mobilx.model

import json.JsonName

data class GetContactUsInformationResponse(
    @field:JsonName(name = "callCenterPhone")
    val callCenterPhone: String,
    @field:JsonName(name = "subjectTypes")
    val subjectTypes: List<SubjectType>
) {

    /**
     * A contact subject, identified by subjectTypeId and labelled by name.
     */
    data class SubjectType(
        @field:JsonName(name = "subjectTypeId")
        val subjectTypeId: Int,
        @field:JsonName(name = "name")
        val name: String
    )

}
