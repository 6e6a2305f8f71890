package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norsavio.mobilx.utils.dpToPx
import tr.com.opet.otobilim.R
import x0.a_2

/**
 * Subclasses supply the binding and the view-model class, and viewModelFactory has to be assigned
 * before the view model is created.
 */
abstract class BaseBottomSheetFragment<VM : BaseViewModel, VB : a_2> : BottomSheetDialogFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: VM
    protected lateinit var binding: VB
    abstract fun inflateBinding(): VB
    abstract fun getViewModelClass(): Class<VM>
    lateinit var bottomSheet: FrameLayout

    override fun D0(savedInstanceState: Bundle?) {
        try {
            `if`.a_2.b(this)
            super.D0(savedInstanceState)
            setStyle(STYLE_NORMAL, R.style.ClarificationTextsBottomSheetDialogTheme)
        } catch (e: Exception) {
            e.localizedMessage
        }
        "$javaClass onCreate"
        // This runs outside the try, so it runs even when the setup above throws. Reading
        // viewModelFactory while it is still unset throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[getViewModelClass()]
    }

    override fun H0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding()
        return binding.a()
    }

    /**
     * The full-screen branch stretches the sheet to MATCH_PARENT before configuring the behavior
     * and ends with STATE_EXPANDED; the other branch ends with STATE_HALF_EXPANDED.
     */
    fun setupBottomSheet(bottomSheet: FrameLayout, isFullScreen: Boolean = true) {
        if (isFullScreen) {
            updateBottomSheetHeight(bottomSheet)
            BottomSheetBehavior.from(bottomSheet).apply {
                Y(bottomSheetCallback)
                D0(dpToPx(24))
                E0(false)
                H0(false)
                C0(false)
                P0(BottomSheetBehavior.STATE_EXPANDED)
            }
        } else {
            BottomSheetBehavior.from(bottomSheet).apply {
                Y(bottomSheetCallback)
                E0(true)
                H0(true)
                this@BaseBottomSheetFragment.p2(true)
                C0(true)
                P0(BottomSheetBehavior.STATE_HALF_EXPANDED)
            }
        }
    }

    class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun c(bottomSheet: View, newState: Int) {
        }

        override fun b(bottomSheet: View, slideOffset: Float) {
        }
    }

    private val bottomSheetCallback = SheetCallback()

    protected abstract fun setupViews()

    /**
     * The params are read from the argument but applied to the bottomSheet property, so that
     * property must already be set or this throws.
     */
    private fun updateBottomSheetHeight(bottomSheet: FrameLayout) {
        val params = bottomSheet.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        this@BaseBottomSheetFragment.bottomSheet.layoutParams = params
    }

    override fun c1(view: View, savedInstanceState: Bundle?) {
        super.c1(view, savedInstanceState)
        if (n0()) {
            setupViews()

            // The cast throws unless t() returns a BaseActivity.
            viewModel.errorEvent.observe(i0(), Observer {
                (t() as BaseActivity<*, *>).showError(it)
            })

            "$javaClass Fragment is added ."
        } else {
            "$javaClass Fragment is not added."
        }
    }
}
