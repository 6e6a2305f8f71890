/*
 * Builds the profile menu, in which each button opens another screen. Some screens are opened
 * through activity-result launchers, and their callbacks show a success alert and refresh
 * MainActivity or the header name. The launchers are property initializers, so they are registered
 * while the fragment is constructed, before it starts, as registerForActivityResult requires.
 * setupViews hides the fleet-only buttons for other register types and wires every click. The
 * payment button depends on the selected company from MainActivity and on a phone number stored in
 * prefs. Logout goes through a confirmation sheet to App.
 */
package com.norsavio.mobilx.ui.profile.menu

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ProfileMenuBinding
import app.ui.showBottomSheetAlert
import app.ui.showSuccessAlert
import app.ui.showSuccessAlertText
import com.norsavio.mobilx.App
import com.norsavio.mobilx.ui.apppermissions.AppPermissionsActivity
import com.norsavio.mobilx.ui.company.update.CompanyUpdateActivity
import com.norsavio.mobilx.ui.contactus.ContactUsActivity
import com.norsavio.mobilx.ui.faq.FAQActivity
import com.norsavio.mobilx.ui.invoice.InvoiceListActivity
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.ui.payment.phone.PaymentCompanyPhoneActivity
import com.norsavio.mobilx.ui.periodinvoices.PeriodInvoiceListActivity
import com.norsavio.mobilx.ui.profile.ProfileActivity
import com.norsavio.mobilx.utils.UserSession
import com.norsavio.mobilx.utils.setOnClick
import javax.inject.Inject
import profile.ProfileMenuController
import tr.com.opet.otobilim.R
import ui.base.BaseFragment

class ProfileMenuFragment : BaseFragment<ProfileMenuController, ProfileMenuBinding>() {

    @Inject
    lateinit var prefs: SharedPreferences

    companion object {
        fun newInstance() = create()

        /**
         * Stores the tab number under "TAB_NUMBER" only when one is given; newInstance passes
         * none, so its arguments bundle is empty.
         */
        fun create(tabNumber: Int? = null): ProfileMenuFragment {
            val fragment = ProfileMenuFragment()
            val args = Bundle()
            tabNumber?.let { tabNumber ->
                args.putInt("TAB_NUMBER", tabNumber)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(): ProfileMenuBinding {
        return ProfileMenuBinding.inflate(layoutInflater)
    }

    /**
     * When the result is OK, it opens the same payment selection that a click opens when a phone
     * number is already saved.
     */
    private val paymentMethodActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onPyamentMethodResultActivity(result)
    }

    /**
     * When the result is OK, it shows the alert for the int resource id under "MESSAGE_RES_ID",
     * which defaults to 0 if the extra is missing. It reloads companies even when the result
     * carries no data.
     */
    private fun onCompanyResultActivity(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val intExtra = data.getIntExtra("MESSAGE_RES_ID", 0)
                showSuccessAlert(requireContext(), intExtra)
            }
            val mainAct = activity as MainActivity
            mainAct.reloadCompanies()
        }
    }
    /**
     * Writes the user's full name into the header; it is called at setup and again after the
     * profile screen returns OK, so an edited name appears.
     */
    private fun showAppVersion() {
        binding.profileLayout.userNameText.text = UserSession.getFullName(requireContext())
    }

    private fun onPyamentMethodResultActivity(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val mainAct = activity as MainActivity
            mainAct.openPaymentSelection(
                pageType = "PROFILE_MENU_FRAGMENT"
            )
        }
    }

    private val companyActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onCompanyResultActivity(result)
    }

    /**
     * Here the same key holds a String, which is shown as text; nothing is shown when the result
     * is cancelled or the extra is absent.
     */
    private fun onContactActivityResultActivity(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                data.getStringExtra("MESSAGE_RES_ID")?.let {
                    showSuccessAlertText(requireContext(),it)
                }
            }
        }
    }

    private val contactActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onContactActivityResultActivity(result)
    }

    /**
     * When the result is OK, it shows the returned message and refreshes the header name.
     */
    private fun onProfileActivityResultActivity(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val intExtra = data.getIntExtra("MESSAGE_RES_ID", 0)
                showSuccessAlert(requireContext(), intExtra)
            }
            showAppVersion()
        }
    }

    private val profileActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onProfileActivityResultActivity(result)
    }

    override fun onClose() {

    }

    override fun getViewModelClass(): Class<ProfileMenuController> {
        return ProfileMenuController::class.java
    }

    override fun setupViews() {
        showAppVersion()

        // Any register type other than FleetManager loses these four buttons; their click handlers
        // are still set, but they cannot be tapped while hidden.
        if (App.registerType != "FleetManager") {
            binding.btnPaymentMethod.visibility = View.GONE
            binding.btnCompany.visibility = View.GONE
            binding.btnInvoice.visibility = View.GONE
            binding.btnPeriodInvoice.visibility = View.GONE
        }

        // Fills the version label with the fixed string "2.0.0".
        binding.versionText.text = getString(R.string.Android_Label_AppVersion, "2.0.0")

        // Without a selected company the payment button is hidden, even for FleetManager.
        val company = (activity as MainActivity).getSelCompany()
        if (company != null) {
            binding.btnPaymentMethod.setOnClick {
                // The number is read at click time, so a number saved in prefs by the phone screen
                // takes effect on the next tap. A missing or empty number opens the add flow, and
                // an OK result from it leads to payment selection through the launcher.
                val customerPhoneNumber = prefs.getString("SEL_COMPANY_PHONE_NUMBER", null)
                if (customerPhoneNumber.isNullOrEmpty()) {
                    paymentMethodActivityResultLauncher.launch(Intent(requireContext(), PaymentCompanyPhoneActivity::class.java)
                        .putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD"))
                } else {
                    val customerNo = company.customerPhone
                    val mainAct = activity as MainActivity
                    mainAct.openPaymentSelection(
                        pageType = "PROFILE_MENU_FRAGMENT"
                    )
                }
            }
        } else {
            binding.btnPaymentMethod.visibility = View.GONE
        }

        // Personal info, company and contact open through launchers so their results are handled;
        // invoices, permissions, period invoices and FAQ are started plainly, with no result
        // callback.
        binding.btnPersonalInfo.setOnClick {
            profileActivityResultLauncher.launch(Intent(requireContext(), ProfileActivity::class.java))
        }
        binding.btnCompany.setOnClick {
            companyActivityResultLauncher.launch(Intent(requireContext(), CompanyUpdateActivity::class.java))
        }

        binding.btnInvoice.setOnClick {
            startActivity(Intent(requireContext(), InvoiceListActivity::class.java))
        }

        binding.btnAppPermissions.setOnClick {
            startActivity(Intent(requireContext(), AppPermissionsActivity::class.java))
        }

        binding.btnContactUs.setOnClick {
            contactActivityResultLauncher.launch(Intent(requireContext(), ContactUsActivity::class.java))
        }

        binding.btnPeriodInvoice.setOnClick {
            startActivity(Intent(requireContext(), PeriodInvoiceListActivity::class.java))
        }

        binding.btnFaq.setOnClick {
            startActivity(Intent(requireContext(), FAQActivity::class.java))
        }

        // Only the positive button logs out; cancelling the sheet leaves the session as it is.
        binding.btnLogout.setOnClick {
            requireContext().showBottomSheetAlert(
                alertType = 2,
                showIcon = false,
                titleRes = R.string.Common_Alert_LogOut,
                message = null,
                showCancel = true,
                positiveRes = R.string.Common_Button_LogOut,
                negativeRes = R.string.Common_Button_Cancel,
                onPositiveClick = {
                    (requireContext().applicationContext as App).logout()
                }
            )
        }
    }

    override fun setupListeners() {

    }
}
