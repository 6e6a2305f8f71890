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
import x0.a_2

abstract class BaseFragment<VM : BaseViewModel, VB : a_2> : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: VM
    protected lateinit var binding: VB
    abstract fun inflateBinding(): VB
    abstract fun getViewModelClass(): Class<VM>
    private var progressDialog: LoadingDialog? = null

    override fun D0(savedInstanceState: Bundle?) {
        `if`.a_2.b(this)
        super.D0(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass())
    }

    override fun H0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding()
        return binding.a()
    }

    open fun isDialogCancelable(): Boolean {
        return true
    }

    override fun c1(view: View, savedInstanceState: Bundle?) {
        super.c1(view, savedInstanceState)
        if (n0()) {


            "$javaClass Fragment is added ."
            setupListeners()
            setupViews()
            // The dialog is created before the observers are registered, so the first loading
            // value already finds it.
            progressDialog = LoadingDialog(this.I1())

            viewModel.loading.observe(i0(), Observer{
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
            viewModel.closeSignal.observe(i0(), Observer{
                if (it != null && it) {
                    viewModel.closeSignal.value=false
                    onClose()
                }
            })

            // The cast throws unless t() returns a BaseActivity.
            viewModel.errorEvent.observe(i0(), Observer{
                (t() as BaseActivity<*, *>).showError(it)
            })

        } else {
            "$javaClass Fragment is not added."
        }
    }

    protected abstract fun setupViews()

    abstract fun setupListeners()

    abstract fun onClose()

    override fun Y0() {
        super.Y0()
        // simpleName gives the concrete subclass name, not BaseFragment.
        AppConfig.setCurrentScreen(javaClass.simpleName)
    }

    open fun onPostViewSetup() {
    }

    fun getHostActivity(): BaseActivity<*, *>? {
        // This returns null when n0() is false; otherwise the cast throws if G1() is not a
        // BaseActivity.
        return if (n0()) {
            G1() as BaseActivity<*, *>
        } else {
            null
        }
    }
}
