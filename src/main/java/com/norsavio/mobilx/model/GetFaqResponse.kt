/*
 * Holds one FAQ entry parsed by Gson from the annotated JSON keys, and tells list adapters through
 * LayoutProvider to draw it with the item_faq_questions layout.
 */
package com.norsavio.mobilx.model

import layout.LayoutProvider
import tr.com.opet.otobilim.R
import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName and defaults to false, so it acts as a mutable view-side flag.
 */
data class GetFaqResponse(
    @field:SerializedName("answer")
    val answer: String,
    @field:SerializedName("enabled")
    val enabled: Boolean,
    @field:SerializedName("faqCategoryId")
    val faqCategoryId: Int,
    @field:SerializedName("frequentlyAskedQuestionsID")
    val frequentlyAskedQuestionsID: Int,
    @field:SerializedName("orderNo")
    val orderNo: Int,
    @field:SerializedName("question")
    val question: String,
    var isSelected: Boolean = false
) : LayoutProvider {
    override fun layoutId(): Int {
        return R.layout.item_faq_questions
    }
}
