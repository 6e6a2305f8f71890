/*
 * Holds one archived vehicle's data and, as a LayoutProvider, returns item_archived_vehicle as the
 * layout used to display it.
 */
package com.norsavio.mobilx.model

import layout.LayoutProvider
import tr.com.opet.otobilim.R

data class ArchivedItem(
    val customerCode: String,
    val vehicleId: Int,
    val plate: String,
    val fuelType: Int,
    val isActiveCard: Boolean,
    val archiveReason: String,
    val archiveDate: String,
) : LayoutProvider {

    override fun layoutId(): Int = R.layout.item_archived_vehicle
}
