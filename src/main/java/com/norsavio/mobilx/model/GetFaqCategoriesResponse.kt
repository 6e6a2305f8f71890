/*
 * Gson-mapped FAQ category with id, name and enabled flag; orderNo is a string, so sorting it
 * directly compares text, not numbers.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetFaqCategoriesResponse(
    @field:SerializedName("categoryName")
    val categoryName: String,
    @field:SerializedName("enabled")
    val enabled: Boolean,
    @field:SerializedName("faqCategoryId")
    val faqCategoryId: Int,
    @field:SerializedName("orderNo")
    val orderNo: String
)
