package com.norsavio.mobilx.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CircleProgressFuelBinding

/**
 * The dashboard's fuel gauge: an open ring filled to the share of the monthly limit already used,
 * with the limits at its ends; its binding also holds the "add company" / "add vehicle" prompts
 * that the dashboard shows in place of the stats (StatsScreen).
 */
class CircleProgressFuel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class StatsScreen { ADD_NEW_COMPANY, ADD_NEW_VEHICLE, COMPANY_STATS, PLATE_STATS }

    val binding: CircleProgressFuelBinding =
        CircleProgressFuelBinding.inflate(LayoutInflater.from(context), this, true)

    /** min is the gauge's lower end; the ring shows monthLimit - remainingLimit of monthLimit. */
    fun updateStats(min: Double, monthLimit: Double?, remainingLimit: Double?) {
        val limit = monthLimit ?: 0.0
        val used = (limit - (remainingLimit ?: limit)).coerceAtLeast(0.0)
        binding.seekbarCircular.max = (limit - min).toFloat()
        binding.seekbarCircular.progress = (used - min).toFloat()
        binding.tvFuelMin.text = context.formatCurrency(min)
        binding.tvFuelMax.text = context.formatCurrency(limit)
    }
}
