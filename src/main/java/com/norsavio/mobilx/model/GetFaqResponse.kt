package com.norsavio.mobilx.model

import layout.LayoutProvider
import tr.com.opet.otobilim.R
import we.e_2

/**
 * isSelected sits in the primary constructor, so it counts in equals and hashCode; flipping it
 * changes how two items compare.
 */
data class GetFaqResponse(
    @field:e_2(name = "answer")
    val answer: String,
    @field:e_2(name = "enabled")
    val enabled: Boolean,
    @field:e_2(name = "faqCategoryId")
    val faqCategoryId: Int,
    @field:e_2(name = "frequentlyAskedQuestionsID")
    val frequentlyAskedQuestionsID: Int,
    @field:e_2(name = "orderNo")
    val orderNo: Int,
    @field:e_2(name = "question")
    val question: String,
    var isSelected: Boolean = false
) : LayoutProvider {
    override fun layoutId(): Int {
        return R.layout.item_faq_questions
    }
}
