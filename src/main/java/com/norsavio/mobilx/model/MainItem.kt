/*
 * A list row whose mutable title is drawn with the item_main layout.
 */
package com.norsavio.mobilx.model

import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class MainItem(
    var title: String
) : LayoutProvider{
    override fun layoutId():Int  = R.layout.item_main
}
