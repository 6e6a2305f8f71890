package com.norsavio.mobilx.ui.dashboard.driver

import app.binding.CircleProgressFuelBinding
import app.binding.FuelHistoryItemBinding
import app.binding.NearestStationBinding

/**
 * The names DashboardFragment gives the views of its header and message layouts: the stats block is
 * the gauge's layout_manager_default include, its remaining amount and label are tv_amount and
 * tv_title, and the welcome message sits in the nearest-station text of layout_nearest_station.
 */
val CircleProgressFuelBinding.layoutStats: FuelHistoryItemBinding get() = layoutManagerDefault

val FuelHistoryItemBinding.tvRemainingAmount get() = tvAmount

val FuelHistoryItemBinding.tvLabelRemainingLimit get() = tvTitle

val NearestStationBinding.btnMessage get() = nearestStationText
