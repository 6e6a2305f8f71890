/*
 * Provides a base bottom-sheet dialog that gets its view model from an injected factory and its
 * view binding from the subclass. onCreate injects dependencies, applies the dialog style and then
 * resolves viewModel from getViewModelClass. onCreateView inflates the binding, and onViewCreated
 * runs setupViews and forwards errorEvent to the host activity's showError. Subclasses call
 * setupBottomSheet to choose a fixed full-height sheet or a draggable, hideable one.
 */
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
import androidx.viewbinding.ViewBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
/**
 * getViewModelClass must return VM or a subclass of it, since onCreate casts its result to
 * Class<VM> without a check.
 */
abstract class BaseBottomSheetFragment<VM : BaseViewModel, VB : ViewBinding> : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: VM
    protected lateinit var binding: VB
    /**
     * Called from onCreateView, so binding is unset before then and code reading it must run after
     * that point.
     */
    abstract fun inflateBinding(): VB
    abstract fun getViewModelClass(): Class<*>
    /**
     * updateBottomSheetHeight writes through this field, so it must be assigned before
     * setupBottomSheet is called with isFullScreen true.
     */
    lateinit var bottomSheet: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Injection runs first because viewModelFactory is lateinit and the view model lookup
            // below reads it.
            AndroidSupportInjection.inject(this)
            super.onCreate(savedInstanceState)
            // The style is set in onCreate so that it is in place before the dialog is built.
            setStyle(STYLE_NORMAL, R.style.ClarificationTextsBottomSheetDialogTheme)
        } catch (e: Exception) {
            e.localizedMessage
            throw e
        }
        "$javaClass onCreate"
        // This runs outside the try, so it runs only after the setup above has succeeded. Reading
        // viewModelFactory while it is still unset throws.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProviders.of(this, viewModelFactory)[getViewModelClass() as Class<VM>]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding()
        return binding.root
    }

    fun setupBottomSheet(bottomSheet: FrameLayout, isFullScreen: Boolean = true) {
        if (isFullScreen) {
            updateBottomSheetHeight(bottomSheet)
            BottomSheetBehavior.from(bottomSheet).apply {
                addBottomSheetCallback(bottomSheetCallback)
                // With isFitToContents false, the expanded sheet stops 24 dp below the top of its
                // parent.
                expandedOffset = 24.dpToPx()
                // Together with MATCH_PARENT height and dragging and hiding turned off, this keeps
                // the sheet fixed in its expanded state.
                isFitToContents = false
                isHideable = false
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            BottomSheetBehavior.from(bottomSheet).apply {
                addBottomSheetCallback(bottomSheetCallback)
                isFitToContents = true
                isHideable = true
                this@BaseBottomSheetFragment.isCancelable = true
                isDraggable = true
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    /**
     * Both methods are empty, so adding this callback in either branch has no effect on state
     * changes or sliding.
     */
    class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    private val bottomSheetCallback = SheetCallback()

    protected abstract fun setupViews()

    private fun updateBottomSheetHeight(bottomSheet: FrameLayout) {
        val params = bottomSheet.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        this@BaseBottomSheetFragment.bottomSheet.layoutParams = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews and the error observer are attached only while the fragment is added.
        if (isAdded) {
            setupViews()

            // The cast throws unless activity is a BaseActivity.
            viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
                (activity as BaseActivity<*, *>).showError(it)
            })

            "$javaClass Fragment is added ."
        } else {
            "$javaClass Fragment is not added."
        }
    }
}
