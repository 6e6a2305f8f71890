package com.norsavio.mobilx.utils

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CircleProgressTimerBinding

/**
 * Count-down shown as a ring that empties and the remaining time as mm:ss (OTP screens): the ring
 * and the text are updated every second, and onFinished runs when the time is up.
 */
class CircleProgressTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CircleProgressTimerBinding =
        CircleProgressTimerBinding.inflate(LayoutInflater.from(context), this, true)

    private var timer: CountDownTimer? = null

    fun startTimer(totalSeconds: Int, onFinished: () -> Unit, onTick: ((Long) -> Unit)? = null) {
        cancelTimer()
        val totalMillis = totalSeconds * 1000L
        binding.seekbarCircular.max = totalMillis.toFloat()
        show(totalMillis)
        timer = object : CountDownTimer(totalMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                show(millisUntilFinished)
                onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                show(0L)
                timer = null
                onFinished()
            }
        }.start()
    }

    /** The listener form of startTimer: each tick hands over the remaining time as mm:ss. */
    fun start(timeInSeconds: Int, listener: TimerListener) =
        startTimer(timeInSeconds, { listener.onTimerFinished() }) { listener.onTimerTick(MobileUtils.Companion.formatDuration(it)) }

    fun stop() = cancelTimer()

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun show(millisLeft: Long) {
        binding.seekbarCircular.progress = millisLeft.toFloat()
        binding.tvTime.text = MobileUtils.Companion.formatDuration(millisLeft)
    }

    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }
}

interface TimerListener {
    fun onTimerTick(formattedTime: String)
    fun onTimerFinished()
}
