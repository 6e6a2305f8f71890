/*
 * Holds one notification for a list row; layoutId returns the row layout used to draw it.
 */
package com.norsavio.mobilx.model.view

import java.time.LocalDateTime
import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class NotificationViewItem(
    val id: String,
    val type: String,
    val date: LocalDateTime,
    var isOpened:Boolean,
    val title: String,
    val contentBody: String? = null
    ):LayoutProvider {

    override fun layoutId(): Int = R.layout.item_notification
}
