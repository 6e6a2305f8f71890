package com.norsavio.mobilx.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.TopBarBinding
import tr.com.opet.otobilim.R

/**
 * The screens' top bar (layout_topbar): a back button with a title, a close button with a title,
 * or the main screen's header (icon, title that opens the company/plate picker, notification
 * button with its badge). The bar's colour is also the status bar colour: each set-up posts it to
 * statusBarColorLiveData, which BaseActivity applies to the window.
 */
class AppTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val topBarBinding: TopBarBinding = TopBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var colorRes: Int = R.color.brand_blue

    /** Back button on the left and the title beside it. */
    fun setLeftButton(title: String, colorRes: Int? = null, onClick: () -> Unit) {
        showOnly(topBarBinding.buttonLeft, topBarBinding.headerText)
        topBarBinding.headerText.text = title
        topBarBinding.buttonLeft.setOnClick(onClick)
        applyColor(colorRes)
    }

    /** Title only, closed by the button on the right. */
    fun setRightButton(title: String, onClick: () -> Unit) {
        showOnly(topBarBinding.buttonRight, topBarBinding.headerText)
        topBarBinding.headerText.text = title
        topBarBinding.buttonRight.setImageResource(R.drawable.bg_icon_close)
        topBarBinding.buttonRight.setOnClick(onClick)
        applyColor(null)
    }

    /** Back button alone. */
    fun setLeftIconButton(colorRes: Int, onClick: () -> Unit) {
        showOnly(topBarBinding.buttonLeft)
        topBarBinding.buttonLeft.setOnClick(onClick)
        applyColor(colorRes)
    }

    /** Back button with the title in the main header style. */
    fun setButton(title: String, colorRes: Int, onClick: () -> Unit) {
        showOnly(topBarBinding.buttonLeft, topBarBinding.mainHeaderText)
        topBarBinding.mainHeaderText.text = title
        topBarBinding.buttonLeft.setOnClick(onClick)
        applyColor(colorRes)
    }

    /** Back button with the title centred. */
    fun setup(title: String, colorRes: Int? = null, onClick: () -> Unit) {
        showOnly(topBarBinding.buttonLeft, topBarBinding.headerText)
        topBarBinding.headerText.text = title
        topBarBinding.headerText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        topBarBinding.buttonLeft.setOnClick(onClick)
        applyColor(colorRes)
    }

    /**
     * The main screen's header: the role's icon (if any) and title; a tap on the title runs
     * onTitleClick, the notification button runs onNotificationClick. The badge is left as it is.
     */
    fun bind(title: String?, icon: Int?, onTitleClick: () -> Unit, onNotificationClick: () -> Unit) {
        val badge = topBarBinding.tvNotificationCount.visibility
        showOnly(topBarBinding.mainHeaderText, topBarBinding.buttonRight)
        topBarBinding.tvNotificationCount.visibility = badge
        topBarBinding.mainHeaderText.text = title
        if (icon != null) {
            topBarBinding.leftTitleIcon.setImageResource(icon)
            topBarBinding.leftTitleIcon.visibility = View.VISIBLE
        }
        topBarBinding.mainHeaderText.setOnClick(onTitleClick)
        topBarBinding.buttonRight.setImageResource(R.drawable.ic_notification)
        topBarBinding.buttonRight.setOnClick(onNotificationClick)
        applyColor(null)
    }

    /** Posts this bar's colour again, e.g. when its screen comes back to the front. */
    fun refresh() {
        statusBarColor.value = colorRes
    }

    private fun showOnly(vararg views: View) {
        with(topBarBinding) {
            listOf(buttonLeft, buttonRight, centerIcon, leftTitleIcon, headerText, mainHeaderText, tvNotificationCount)
                .forEach { it.visibility = if (it in views) View.VISIBLE else View.GONE }
        }
    }

    private fun applyColor(colorRes: Int?) {
        this.colorRes = colorRes ?: R.color.brand_blue
        setBackgroundColor(ContextCompat.getColor(context, this.colorRes))
        statusBarColor.value = this.colorRes
    }

    companion object {
        private val statusBarColor = MutableLiveData<Int>()

        /** Colour resource of the top bar set up last; the status bar follows it. */
        @JvmStatic
        fun statusBarColorLiveData(): LiveData<Int> = statusBarColor

        // Default-argument bridges as the Java screens call them: bit 2 of mask drops colorRes.
        @JvmStatic
        fun setLeftButtonDefaults(bar: AppTopBar, title: String, colorRes: Int?, onClick: () -> Unit, mask: Int, marker: Any?) =
            bar.setLeftButton(title, if (mask and 2 != 0) null else colorRes, onClick)

        @JvmStatic
        @JvmName("setLeftButtonDefaults\$default")
        fun setLeftButtonDefaultsMasked(bar: AppTopBar, title: String, colorRes: Int?, onClick: () -> Unit, mask: Int, marker: Any?) =
            setLeftButtonDefaults(bar, title, colorRes, onClick, mask, marker)

        @JvmStatic
        fun setupDefault(bar: AppTopBar, title: String, colorRes: Int?, onClick: () -> Unit, mask: Int, marker: Any?) =
            bar.setup(title, if (mask and 2 != 0) null else colorRes, onClick)
    }
}
