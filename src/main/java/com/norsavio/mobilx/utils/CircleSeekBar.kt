package com.norsavio.mobilx.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import tr.com.opet.otobilim.R

/**
 * Circular progress track: a full grey ring with the progress drawn over it as an arc that starts
 * at the top and runs clockwise (progress / max of the sweep).
 */
open class CircleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected open val startAngle = -90f
    protected open val sweepAngle = 360f

    var max: Float = 100f
        set(value) { field = value; if (value >= 0f && progress > value) progress = value; invalidate() }

    var progress: Float = 0f
        set(value) { field = value.coerceIn(0f, max); invalidate() }

    private val stroke = 8.dpToPx().toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.lightest_gray)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.brand_orange)
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        bounds.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(bounds, startAngle, sweepAngle, false, trackPaint)
        if (max > 0f) canvas.drawArc(bounds, startAngle, sweepAngle * progress / max, false, progressPaint)
    }
}

/** The fuel gauge's open ring: a 270° arc with its gap at the bottom. */
class CircleSeekBarArcProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircleSeekBar(context, attrs, defStyleAttr) {
    override val startAngle = 135f
    override val sweepAngle = 270f
}
