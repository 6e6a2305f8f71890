/*
 * A named amount with an icon resource, drawn in lists with the limit card layout.
 */
package com.norsavio.mobilx.model

import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class LimitItem(
    val name: String,
    val amount: Double,
    val iconRes: Int
) : LayoutProvider {

    override fun layoutId(): Int =
        R.layout.item_limit_card
}
