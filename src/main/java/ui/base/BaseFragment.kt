package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.LoadingDialog
import hb.AppConfig
import androidx.viewbinding.ViewBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: VM
    protected lateinit var binding: VB
    abstract fun inflateBinding(): VB
    abstract fun getViewModelClass(): Class<*>
    private var progressDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass() as Class<VM>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding()
        return binding.root
    }

    open fun isDialogCancelable(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded) {


            "$javaClass Fragment is added ."
            setupListeners()
            setupViews()
            // The dialog is created before the observers are registered, so the first loading
            // value already finds it.
            progressDialog = LoadingDialog(this.requireContext())

            viewModel.loading.observe(viewLifecycleOwner, Observer{
                if (it != null && progressDialog != null)
                {
                    if (it)
                        progressDialog?.show()
                    else
                        progressDialog?.dismiss()
                }
            })

            // The value is reset to false before onClose because a newly registered observer
            // receives the latest value, and a stale true would close the screen again.
            viewModel.closeSignal.observe(viewLifecycleOwner, Observer{
                if (it != null && it) {
                    viewModel.closeSignal.value=false
                    onClose()
                }
            })

            // The cast throws unless activity is a BaseActivity.
            viewModel.errorEvent.observe(viewLifecycleOwner, Observer{
                (activity as BaseActivity<*, *>).showError(it)
            })

        } else {
            "$javaClass Fragment is not added."
        }
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    protected abstract fun setupViews()

    abstract fun setupListeners()

    abstract fun onClose()

    override fun onResume() {
        super.onResume()
        // simpleName gives the concrete subclass name, not BaseFragment.
        AppConfig.setCurrentScreen(javaClass.simpleName)
    }

    open fun onPostViewSetup() {
    }

    /** MainActivity pops its tab stack only when this returns true. */
    open fun handleBackPress(): Boolean = true

    /** Drops data a fragment keeps between refreshes; the base keeps none. */
    open fun clearCache() {
    }

    /** Reloads the views of a fragment whose view exists, then runs its post-setup pass (the gas form binds its vehicle and asks for the nearest station there). */
    open fun refresh() {
        if (view != null) {
            setupViews()
            onPostViewSetup()
        }
    }

    fun getHostActivity(): BaseActivity<*, *>? {
        // This returns null when isAdded is false; otherwise the cast throws if requireActivity() is not a
        // BaseActivity.
        return if (isAdded) {
            requireActivity() as BaseActivity<*, *>
        } else {
            null
        }
    }

    // gas
    /** The host activity while the fragment is added, else null. */
    val baseActivity: BaseActivity<*, *>? get() = getHostActivity()

    // payment
    /** getHostActivity() as Kotlin screens read it, as a property. */
    val hostActivity: BaseActivity<*, *>?
        @JvmName("hostActivity") get() = getHostActivity()
}
