/*
 * Offers three ways forward from the payment selection screen: linking cards through MasterPass,
 * continuing with other cards through an external link, or changing the phone number. Linking
 * calls masterPassHandler.linkCardToClient. A result found in CodeLists.getPrimaryCodes() opens
 * the OTP verification activity through cardLinkLauncher, and a RESULT_OK return makes the host
 * reload its cards. The other-cards alert instead sets selectionPending, and onResume then asks
 * the host to refresh. The host is cast to PaymentSelectionActivity throughout, so each of those
 * casts throws if the fragment sits in any other activity.
 */
package com.norsavio.mobilx.ui.payment.phone

import android.app.Activity
import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import ui.base.BaseFragment
import com.norsavio.mobilx.ui.otpverification.masterpass.OtpVerificationMasterPassActivity
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity
import com.norsavio.mobilx.utils.MasterPassManager
import com.norsavio.mobilx.utils.formatSpacedPhone
import com.norsavio.mobilx.utils.setOnClick
import app.binding.PaymentAccountLinkBinding
import app.ui.DebouncedClickListener
import app.ui.CodeLists
import app.ui.showBottomSheetAlert
import app.ui.showErrorAlertText
import payment.CardPhoneController
import tr.com.opet.otobilim.R

class PaymentAccountLinkFragment : BaseFragment<CardPhoneController, PaymentAccountLinkBinding>() {

    lateinit var masterPassHandler: MasterPassManager
    lateinit var prefs: SharedPreferences

    /**
     * Nothing in this fragment resets it once set, so every later onResume repeats the refresh
     * request.
     */
    private var selectionPending = false

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. Results go to handleActivityResult.
     */
    private val cardLinkLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    companion object {
        fun newInstance() = PaymentAccountLinkFragment().apply {
            arguments = Bundle()
        }
    }

    override fun inflateBinding(): PaymentAccountLinkBinding = PaymentAccountLinkBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CardPhoneController::class.java

    override fun onClose() {
        // No observers needed - callback-based
    }

    private fun handleActivityResult(result: ActivityResult) {
        // A cancelled or failed OTP verification leaves the card list as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            (activity as PaymentSelectionActivity).reloadCards()
        }
    }

    fun setSelectionPending(pending: Boolean) {
        selectionPending = pending
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the external app opened by the
        // other-cards alert.
        if (selectionPending) {
            (activity as PaymentSelectionActivity).setShouldRefresh(true)
        }
    }

    override fun setupViews() {
        val b = binding
        // Read from the same preference key the OTP screen reads, then spaced for display before
        // being embedded in bold tags.
        val phone = prefs.getString("SEL_COMPANY_PHONE_NUMBER", "")?.formatSpacedPhone()

        // Set description with bold styled phone number in brand blue
        val fullText = getString(R.string.PaymentMethod_Label_UseIdentifiedCards_Android, "<b>$phone</b>")
        // Html.fromHtml turns the <b> tags around the phone into bold styling and drops the tags
        // themselves, so the offsets below count characters of the rendered text.
        val spannable = SpannableString(Html.fromHtml(fullText))
        // Fixed character range coloured in brand blue
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.brand_blue)),
            20, 34,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        b.description.text = spannable

        // Link Cards Button – links the cards through MasterPass
        b.linkCardsButton.setOnClick {
            hostActivity?.runReloadOnUiThread()
            masterPassHandler.linkCardToClient { result, errorMessage ->
                Handler(Looper.getMainLooper()).post {
                    hostActivity?.runRefreshOnUiThread()
                    // Only a primary code opens OTP verification. Any other result that carries a
                    // message shows it, and one without a message just stops the loading
                    // indicator.
                    if (CodeLists.getPrimaryCodes().contains(result)) {
                        (activity as PaymentSelectionActivity).setShouldRefresh(false)
                        // The host's refresh flag is cleared just before this. After verification,
                        // the card reload comes from handleActivityResult.
                        val intent = Intent(requireContext(), OtpVerificationMasterPassActivity::class.java)
                        cardLinkLauncher.launch(intent)
                    } else if (errorMessage != null) {
                        requireContext().showErrorAlertText(errorMessage)
                    }
                }
            }
        }

        // Other Card Button – alert with an external link
        b.otherCardButton.setOnClick {
            // Tapping the link text opens the configured URL in an external app. Tapping OK marks
            // a selection as pending, which onResume acts on when the user comes back.
            requireContext().showBottomSheetAlert(
                alertVariant = 2,
                message = getString(R.string.FleetManager_Alert_ContinueWithOtherCards),
                linkSpec = Pair(
                    getString(R.string.FleetManager_Alert_ContinueWithOtherCards_LinkText),
                    DebouncedClickListener {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.FleetManager_Alert_ContinueWithOtherCards_Link)))
                        )
                    }
                ),
                buttonTextResId = R.string.Common_Button_Ok,
                onButtonClick = {
                    setSelectionPending(true)
                }
            )
        }

        // Other Phone Button
        b.otherPhoneButton.setOnClick {
            (activity as PaymentSelectionActivity).launchPhoneUpdate()
        }
    }

    override fun setupListeners() {
        // All click listeners are in setupViews for this fragment
    }
}
