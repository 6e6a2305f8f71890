package com.norsavio.mobilx.ui.payment.selection

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import ui.base.BaseActivity
import app.binding.ActivityPaymentSelectionBinding
import app.creditcards.CreditCardController
import app.ui.showErrorAlertText
import app.ui.showSuccessAlert
import cardtek.masterpass.results.CheckMasterPassResult
import com.norsavio.mobilx.ui.payment.phone.PaymentAccountLinkFragment
import com.norsavio.mobilx.ui.payment.phone.PaymentCompanyPhoneActivity
import com.norsavio.mobilx.ui.payment.selection.list.PaymentSelectionListFragment
import com.norsavio.mobilx.utils.MasterPassManager
import tr.com.opet.otobilim.R

/**
 * Hosts the payment card screens. MasterPass is asked for the account of the company phone: when
 * cards are kept for it but not linked to this app, PaymentAccountLinkFragment offers linking;
 * otherwise PaymentSelectionListFragment lists the cards. Leaving returns RESULT_OK.
 */
class PaymentSelectionActivity : BaseActivity<ActivityPaymentSelectionBinding, CreditCardController>() {

    lateinit var masterPassHandler: MasterPassManager

    /**
     * While set, each resume asks MasterPass again. The fragments clear it before they open a
     * screen whose result they handle themselves.
     */
    private var shouldRefresh = true

    private val phoneUpdateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPhoneUpdateResult(result)
    }

    override fun createBinding() = ActivityPaymentSelectionBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CreditCardController::class.java

    override fun initTopBar(titleResId: Int?) {
        binding.topBar.setLeftButton(getString(R.string.FleetManager_Label_MasterpassMessage_Title), R.color.brand_orange) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onRecaptchaVerified() {
        reloadCards()
    }

    override fun initViews() {
    }

    // Fragments resume after the activity, so the flag they set on resume is read here.
    override fun onPostResume() {
        super.onPostResume()
        if (shouldRefresh) reloadCards()
    }

    fun setShouldRefresh(refresh: Boolean) {
        shouldRefresh = refresh
    }

    fun reloadCards() {
        runReloadOnUiThread()
        masterPassHandler.checkMasterPass { result: CheckMasterPassResult?, error: String? ->
            Handler(Looper.getMainLooper()).post {
                runRefreshOnUiThread()
                if (result != null)
                    showFragment(
                        if (result.accountStatus == "NOT_LINKED") PaymentAccountLinkFragment.newInstance()
                        else PaymentSelectionListFragment.newInstance(true)
                    )
                else if (error != null)
                    showErrorAlertText(this, error)
            }
        }
    }

    fun launchPhoneUpdate() {
        shouldRefresh = false
        phoneUpdateLauncher.launch(
            Intent(this, PaymentCompanyPhoneActivity::class.java).putExtra("PROCESS_TYPE", "PROCESS_TYPE_UPDATE")
        )
    }

    private fun onPhoneUpdateResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { showSuccessAlert(it.getIntExtra("MESSAGE_RES_ID", 0)) }
            reloadCards()
        }
    }

    private fun showFragment(fragment: Fragment) {
        if (!isFinishing && !supportFragmentManager.isStateSaved)
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
