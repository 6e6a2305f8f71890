package com.norsavio.mobilx.model

import json.JsonName

/**
 * orderNo is a String, so sorting on it is textual: "10" before "2".
 */
data class GetFaqCategoriesResponse(
    @field:JsonName(name = "categoryName")
    val categoryName: String,
    @field:JsonName(name = "enabled")
    val enabled: Boolean,
    @field:JsonName(name = "faqCategoryId")
    val faqCategoryId: Int,
    @field:JsonName(name = "orderNo")
    val orderNo: String
)
