/*
 * Registers a payment card through the MasterPass manager, collecting a card name, a card number,
 * an expiry month/year chosen in a bottom-sheet picker, and every required consent. Consents are
 * loaded into the controller when views are set up, and populateConsents then renders one switch
 * per required, visible item. Each input change, date pick and switch toggle re-runs validateForm,
 * which enables or disables the save button. Saving sends the form to registerCard; success
 * finishes with RESULT_OK, a primary code opens OTP verification, and an error shows an alert.
 */
package com.norsavio.mobilx.ui.payment.register

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import ui.base.BaseActivity
import app.clarification.ClarificationDetailFragment
import com.norsavio.mobilx.model.GetConsentRequest
import com.norsavio.mobilx.ui.otpverification.masterpass.OtpVerificationMasterPassActivity
import com.norsavio.mobilx.utils.CustomMP1InputLayout
import com.norsavio.mobilx.utils.CustomTextInputLayout
import com.norsavio.mobilx.utils.MasterPassManager
import com.norsavio.mobilx.utils.ValidatedInputLayout
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.enableButton
import com.norsavio.mobilx.utils.formatMonthYear
import com.norsavio.mobilx.utils.hideKeyboard
import com.norsavio.mobilx.utils.linkify
import com.norsavio.mobilx.utils.setButtonEnabled
import com.norsavio.mobilx.utils.setOnClick
import app.ui.CodeLists
import app.ui.DebouncedClickListener
import app.ui.LocaleSettings
import app.ui.DatePickerBottomSheet
import app.ui.showErrorAlertText
import consent2.ConsentController
import app.binding.ActivityPaymentRegisterBinding
import app.binding.RequiredConsentBinding
import java.time.LocalDate
import tr.com.opet.otobilim.R

class PaymentRegisterActivity : BaseActivity<ActivityPaymentRegisterBinding, ConsentController>(),
    DatePickerBottomSheet.DateSelectionListener {
    /**
     * Registered as a field initializer so it exists before the activity starts, as the AndroidX
     * result API requires; it receives the outcome of the OTP verification screen.
     */
    private val registerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRegisterResult(result)
        }

    private fun onRegisterResult(result: ActivityResult) {
        // Only an OK result from verification closes this screen with OK; any other result leaves
        // the form open so the user can retry.
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Not assigned in this class; it must be set before save is tapped, or the lateinit access
     * throws.
     */
    lateinit var masterPassHandler: MasterPassManager

    private val saveEnabled = MutableLiveData<Boolean>()
    private var selectedDate: LocalDate? = null
    private lateinit var consentBinding: RequiredConsentBinding
    override fun createBinding() = ActivityPaymentRegisterBinding.inflate(layoutInflater)
    override fun getViewModelClass() = ConsentController::class.java

    override fun initTopBar(showStartPass: Int?) {
        // The top bar's button delegates to the back dispatcher, so it behaves exactly like the
        // system back action.
        binding.topBar.setButton(getString(R.string.FleetManager_Button_AddNewCard), R.color.brand_orange) { onBackPressedDispatcher.onBackPressed() }
        binding.topBar.topBarBinding.mainHeaderText.typeface =
            ResourcesCompat.getFont(this, R.font.opet_turkish_regular)
    }

    // MonthYearPickerBottomDialog callbacks
    override fun onDateSelected(date: LocalDate) {
        selectedDate = date
        binding.tilExpireDate.setText(date.formatMonthYear())
        validateForm()
    }

    override fun onCancelled() {
        // Dismissing the picker without ever choosing a date flags the field as blank; if a date
        // is already chosen, any error style is cleared.
        if (selectedDate == null) {
            binding.tilExpireDate.showError(getString(R.string.Error_Common_CanNotBlank))
        } else {
            binding.tilExpireDate.resetStyle()
        }
    }

    override fun onRecaptchaVerified() {
        // Loads the "AddCreditCard" consents for the current locale; the callback then builds the
        // consent switches from the controller's items.
        viewModel.getConsent(
            GetConsentRequest(
                LocaleSettings.getCurrentLocale(),
                "AddCreditCard"
            )
        ) {
            val items = viewModel.getItems()

            populateConsents()
        }
    }

    override fun initViews() {
        // Inflated and attached before the consents load, because populateConsents reuses this
        // binding for the first required item and registerCard reads its switch.
        consentBinding = RequiredConsentBinding.inflate(
            LayoutInflater.from(this),
            binding.consentsContainer,
            true
        )
        onRecaptchaVerified()
        // Also disables save, so the button starts off until the first successful validation.
        setupValidationListeners()

        saveEnabled.observe(this) { updateSaveButton(binding, it) }

        // Date picker
        binding.tilExpireDate.binding.etCustom.setOnClick {
            // Clears error styling on every text and MP1 input in the card section before the
            // picker opens, so stale errors don't remain behind the sheet.
            binding.tvNewCardAdd.children.forEach {
                if (it is CustomTextInputLayout) {
                    it.resetStyle()
                }
                if (it is CustomMP1InputLayout) {
                    it.clearError()
                }
            }
            DatePickerBottomSheet(this, this, selectedDate, false).show()
        }

        // Save button and validation

        binding.btnSave.setOnClick {
            // Passing true makes an empty expiry date show its error; validation also guarantees
            // selectedDate is non-null, which the two non-null assertions below rely on.
            if (validateForm(true)) {
                runReloadOnUiThread()
                val form = binding.tilCardNumber.binding.etCustom

                masterPassHandler.registerCard(
                    form,
                    selectedDate!!.monthValue,
                    selectedDate!!.year,
                    binding.cardNameLayout.getInputText(),
                    consentBinding.switchAgreement
                ) { registerCardResult, code, error ->
                    val handler = Handler(
                        Looper.getMainLooper()
                    )
                    // UI work is posted to the main looper, so the callback's thread never matters
                    // for the views and finish calls below.
                    handler.post {
                        runRefreshOnUiThread()
                        if (registerCardResult != null) {
                            setResult(RESULT_OK)
                            finish()
                        } else if (code != null) {
                            // A code outside the primary list falls through with no alert and no
                            // navigation.
                            if (CodeLists.getPrimaryCodes().contains(code)) {
                                registerLauncher.launch(
                                    Intent(
                                        this,
                                        OtpVerificationMasterPassActivity::class.java
                                    )
                                )
                            }
                        } else if (error != null) {
                            this.showErrorAlertText(error)
                        }
                    }
                }
            }
        }
    }

    private fun setupValidationListeners() {
        binding.btnSave.disableButton()
        // Each validator re-checks the whole form silently, so typing updates the save button
        // without showing errors on other fields.
        binding.cardNameLayout.setValidator(::checkTextValid) {
            validateForm(false)
        }
        binding.tilCardNumber.setValidator(::checkMp1Valid) {
            validateForm(false)
        }
    }

    private fun checkMp1Valid(layout: CustomMP1InputLayout, shouldShowError: Boolean): Boolean {
        return layout.validate(shouldShowError)
    }

    private fun checkTextValid(layout: ValidatedInputLayout, shouldShowError: Boolean): Boolean {
        // The card name is checked against the bounds 2 and 60; the show-error flag is not
        // forwarded.
        return layout.validateCharsAndRange(2, 60)
    }

    private fun validateForm(shouldShowError: Boolean = false): Boolean {
        // Date
        if (shouldShowError) {
            if (selectedDate == null) {
                binding.tilExpireDate.showError(getString(R.string.Error_Common_CanNotBlank))
            } else {
                binding.tilExpireDate.resetStyle()
            }
        }

        // Consents (mandatory ones)
        val requiredAccepted = viewModel.getItems()
            .filter { it.isRequired && it.visibleSwitch }
            .all { it.isChecked }

        // Example: name and card number valid, date picked, one required consent unchecked gives
        // valid = false, so the button stays disabled.
        val valid =
            binding.cardNameLayout.isValid() &&
                    binding.tilCardNumber.getValid() &&
                    selectedDate != null && requiredAccepted
        binding.btnSave.setButtonEnabled(valid)
        // The keyboard is hidden as soon as the form first becomes valid, revealing the enabled
        // save button.
        if (valid) {
            this.hideKeyboard()
        }
        return valid
    }

    companion object {
        /**
         * Static helper, so it needs the binding passed in; enabled maps directly to the matching
         * button state.
         */
        private fun updateSaveButton(binding: ActivityPaymentRegisterBinding, enabled: Boolean) {
            with(binding.btnSave) {
                if (enabled) enableButton() else disableButton()
            }
        }
    }

    private fun populateConsents() {
        var first = true
        viewModel.getItems().forEach { item ->
            if (item.isRequired && item.visibleSwitch) {
                // The first required item reuses the pre-inflated binding; later ones are inflated
                // unattached so they can be added below.
                val consentBinding = if (first) this@PaymentRegisterActivity.consentBinding else
                    RequiredConsentBinding.inflate(
                        LayoutInflater.from(this),
                        binding.consentsContainer,
                        false
                    )

                consentBinding.tvShortText.text =
                    HtmlCompat.fromHtml(item.shortText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The switch tag records that this consent is required.
                consentBinding.switchAgreement.tag = item.isRequired
                consentBinding.tvShortText.linkify(
                    Pair(item.title, DebouncedClickListener {
                        ClarificationDetailFragment
                            .newInstance(item, false, "REGISTER_PAGE")
                            .apply {
                                // Accepting in the detail dialog checks this item's switch, which
                                // fires the change listener below and revalidates.
                                setButtonClickHandler {
                                    consentBinding.switchAgreement.isChecked = true
                                }
                            }.show(supportFragmentManager, ClarificationDetailFragment.TAG)
                    })
                )
                // The switch state is written back into the item, which validateForm reads through
                // getItems.
                consentBinding.switchAgreement.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    validateForm(false)
                }

                // The consent view was already attached by inflate with attachToRoot set to true,
                // so the container is emptied before the first item; adding a view that still has
                // a parent throws IllegalStateException.
                if (first) {
                    binding.consentsContainer.removeAllViews()
                    first = false
                }
                // If no item is required and visible, this loop never runs and the container keeps
                // the initially inflated, unfilled consent view.
                binding.consentsContainer.addView(consentBinding.root)
            }
        }
    }
}
