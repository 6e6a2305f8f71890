/*
 * Runs a sign-up form with name, surname, email and phone inputs plus a birth date picked from a
 * bottom sheet. Each input's validator re-runs validateForm, so the proceed button follows the
 * form's validity. Proceeding shows a required consent, whose button opens a clarification list;
 * that list's OK result carries the chosen consent codes into submitRegistration. Submission
 * builds a RegisterUserRequest, runs a reCAPTCHA sign-up check, then calls registerUser; on
 * success, OTP verification follows, and its OK result loads the user and leads to MainActivity.
 * The consent items loaded at setup are read both when proceeding and when submitting.
 */
package com.norsavio.mobilx.ui.user.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import app.binding.HubActivityBinding
import app.binding.RegisterBinding
import app.clarification.ClarificationDetailFragment
import app.consent.ConsentController
import app.ui.BirthDatePickerBottomSheet
import app.ui.CancelListener
import app.ui.LocaleSettings
import app.ui.showBottomSheetAlert
import app.ui.showErrorAlertText
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.recaptcha.RecaptchaAction
import com.norsavio.mobilx.model.GetConsentRequest
import com.norsavio.mobilx.model.RegisterUserRequest
import com.norsavio.mobilx.ui.clarification.ClarificationListActivity
import com.norsavio.mobilx.ui.hub.HubActivity
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity
import com.norsavio.mobilx.utils.MobileUtils
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.enableButton
import com.norsavio.mobilx.utils.formatSlashDate
import com.norsavio.mobilx.utils.hideKeyboardFromFragment
import com.norsavio.mobilx.utils.onClick
import com.norsavio.mobilx.utils.setButtonEnabled
import com.norsavio.mobilx.utils.toIsoDateString
import java.time.LocalDate
import tr.com.opet.otobilim.R
import ui.base.BaseActivity
import ui.base.BaseFragment

class RegisterFragment : BaseFragment<ConsentController, RegisterBinding>(), BirthDatePickerBottomSheet.BirthDateSelectionListener {
    private var buttonEnabled = MutableLiveData<Boolean>()

    /**
     * Both launchers are registered as fields because registerForActivityResult must be called
     * before the fragment reaches STARTED.
     */
    private val clarificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onFirstTimeResult(result) }
    private var otpLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onHubResult(result) }

    /**
     * Null until the picker reports a date; validateForm treats null as invalid, and
     * submitRegistration dereferences it with !!, which relies on validateForm having passed
     * first.
     */
    private var birthDate: LocalDate? = null

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getViewModelClass(): Class<ConsentController> = ConsentController::class.java

    override fun inflateBinding(): RegisterBinding {
        return RegisterBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        val viewBinding = binding
        onClose()
        setupValidators()
        buttonEnabled.observe(this) { value -> updateProceedButton(viewBinding, value) }

        // Before the picker opens, every CancelListener child of the form is notified; the current
        // birthDate is handed to the picker as its starting value.
        binding.birthdayLayout.binding.etCustom.onClick {
            clearChildErrors()
            val picker = BirthDatePickerBottomSheet(requireContext(), this@RegisterFragment, birthDate)
            picker.applyAgeRange()
            picker.show()
        }

        binding.proceedButton.onClick {
            // The event is tracked on every tap, before validation, so taps on an invalid form are
            // counted as well.
            Adjust.trackEvent(AdjustEvent("szeisf"))
            if (validateForm(showErrors = true)) {
                // The click does nothing while the loaded consents hold no item that is required
                // and has no visible switch, such as before the consents from onClose arrive.
                val requiredConsent = viewModel.items.firstOrNull { it.isRequired && !it.visibleSwitch } ?: return@onClick
                // The detail sheet's button does not submit; it opens ClarificationListActivity
                // tagged FROM=RegisterUser, whose result reaches onFirstTimeResult.
                val fragment = ClarificationDetailFragment.newInstance(requiredConsent, false, "REGISTER_PAGE").apply {
                    setButtonClickHandler {
                        val intent = Intent(this@RegisterFragment.requireContext(), ClarificationListActivity::class.java)
                        intent.putExtra("FROM", "RegisterUser")
                        clarificationLauncher.launch(intent)
                    }
                }
                fragment.show(parentFragmentManager, ClarificationDetailFragment.TAG)
            }
        }
    }

    override fun setupListeners() {

    }

    /**
     * After storing and showing the date, the form is re-checked quietly, so picking the last
     * missing value can enable the button without raising errors.
     */
    override fun onDateSelected(date: LocalDate) {
        birthDate = date
        binding.birthdayLayout.binding.etCustom.setText(date.formatSlashDate())
        validateForm(showErrors = false)
    }

    /**
     * Dismissing without a pick keeps any earlier date and clears the error; only a form still
     * lacking a date shows the blank-field error.
     */
    override fun onCancelled() {
        if (birthDate == null)
            binding.birthdayLayout.showError(getString(R.string.Error_Common_CanNotBlank))
        else
            binding.birthdayLayout.resetStyle()
    }

    /**
     * Requests the RegisterUser consents for the current locale; setupViews calls this, so the
     * list is fetched each time the views are set up.
     */
    override fun onClose() {
        viewModel.getConsent(
            GetConsentRequest(
                culture = LocaleSettings.getCurrentLocale(),
                area = "RegisterUser"
            )
        ) {
            viewModel.items
        }
    }

    /**
     * Caps name at 30, surname at 20 and email at 50 characters, and disables the button until the
     * first successful validation.
     */
    private fun setupValidators() {
        with(binding) {
            nameLayout.applyInputFilters(30, false)
            surnameLayout.applyInputFilters(20, false)
            emailLayout.binding.etCustom.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            emailLayout.applyInputFilters(50, true)

            proceedButton.disableButton()

            // The first lambda checks the field itself; the second re-runs the whole form with
            // showErrors false.
            nameLayout.setValidator(
                { layout, manual -> layout.validateNameLetters(manual) },
                { validateForm(showErrors = false) }
            )
            surnameLayout.setValidator(
                { layout, manual -> layout.validateSurname(manual) },
                { validateForm(showErrors = false) }
            )
            emailLayout.setValidator(
                { layout, manual -> layout.validateEmail(manual) },
                { validateForm(showErrors = false) }
            )
            phoneLayout.bindValidation(
                { layout, manual -> layout.validatePhone(manual) },
                { validateForm(showErrors = false) }
            )
        }
    }

    /**
     * showErrors only controls the birthday field's message, since the other fields report through
     * their own validators. Example: all four inputs valid but no date gives false, so the button
     * is disabled, and with showErrors true the birthday field shows CanNotBlank.
     */
    private fun validateForm(showErrors: Boolean = false): Boolean {
        with(binding) {
            if (showErrors) {
                if (birthDate == null)
                    binding.birthdayLayout.showError(getString(R.string.Error_Common_CanNotBlank))
                else
                    binding.birthdayLayout.resetStyle()
            }

            val isValid = nameLayout.isValid &&
                    surnameLayout.isValid &&
                    emailLayout.isValid &&
                    phoneLayout.isValid &&
                    birthDate != null

            proceedButton.setButtonEnabled(isValid)
            // The keyboard is hidden once the form becomes valid.
            if (isValid) hideKeyboardFromFragment()

            return isValid
        }
    }

    /**
     * Only RESULT_OK from OTP verification continues; the host is cast to HubActivity, and the
     * success alert appears once loadLoggedInUser calls back.
     */
    private fun onHubResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            (activity as HubActivity).loadLoggedInUser {
                requireContext().showBottomSheetAlert(
                    typeAlert = 4,
                    showClose = false,
                    title = R.string.Common_Alert_UserSignUpSuccess,
                    desc = getString(R.string.Common_Alert_UserSignUpSuccessSubtitle),
                    buttonText = R.string.Common_Button_Continue,
                    onProceedClick = {
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        intent.putExtra("FROM_REGISTER", true)
                        startActivity(intent)
                    }
                )
            }
        }
    }

    /**
     * On RESULT_OK, FIRST_TIME is set to false before anything else; submission happens only if
     * the result carries a SEL_PERMISSIONS list, so a missing extra leaves only the flag change.
     */
    private fun onFirstTimeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            requireContext()
                .getSharedPreferences("app.device.prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("FIRST_TIME", false).apply()

            result.data?.getStringArrayListExtra("SEL_PERMISSIONS")?.let {
                submitRegistration(it)
            }
        }
    }

    private fun submitRegistration(selectedConsents: List<String>) {
        with(binding) {
            // Contracts are the code names of every required item followed by the selected codes.
            // Example: required A and B with C selected gives A, B, C, and a selected code that is
            // also required appears twice. Names are uppercased with the app locale's casing
            // rules.
            val requestData = RegisterUserRequest(
                acceptedContracts = viewModel.items.filter { it.isRequired }.map { it.codeName } + selectedConsents,
                birthDate = birthDate!!.toIsoDateString(),
                email = emailLayout.getTrimmedText(),
                firstName = nameLayout.getTrimmedText().uppercase(MobileUtils.getLocale()),
                lastName = surnameLayout.getTrimmedText().uppercase(MobileUtils.getLocale()),
                number = phoneLayout.getPhoneText()
            )

            // runReloadOnUiThread is called before the check and runRefreshOnUiThread when its
            // callback fires; the callback's two arguments are not read.
            getHostActivity()?.runReloadOnUiThread()
            (activity as BaseActivity<*, *>).executeRecaptcha(RecaptchaAction.SIGNUP) { _, _ ->
                getHostActivity()?.runRefreshOnUiThread()
                // Posting to the main looper makes registerUser start on the main thread.
                Handler(Looper.getMainLooper()).post {
                    viewModel.registerUser(requestData) {
                        if (!it.isSuccessful) {
                            it.message?.let { errorMessage -> showErrorAlertText(requireContext(), errorMessage) }
                            // After a failure alert, the host's view pager goes back to page 0
                            // after 1000 ms. It is found through view_pager_hub's parent, and the
                            // !! throws if the host has no such view.
                            Handler(Looper.getMainLooper()).postDelayed({
                                activity?.let { host ->
                                    val binding = HubActivityBinding.bind(host.findViewById<View>(R.id.view_pager_hub)!!.parent as View)
                                    binding.viewPager.setCurrentItem(0)
                                }
                            }, 1000L)
                        } else {
                            // The phone number and the whole request go to OTP verification, whose
                            // result returns to onHubResult.
                            val intent = Intent(context, OtpVerificationActivity::class.java)
                            intent.putExtra("PHONE_NUMBER", phoneLayout.getPhoneText())
                            intent.putExtra("REGISTER_REQUEST", requestData)
                            otpLauncher.launch(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only direct children of formContainer are visited; nested views implementing CancelListener
     * are not notified.
     */
    private fun clearChildErrors() {
        binding.formContainer.children.forEach {
            if (it is CancelListener) it.onCancelled()
        }
    }

    private fun updateProceedButton(viewBinding: RegisterBinding, enabled: Boolean) {
        if (enabled) {
            viewBinding.proceedButton.enableButton()
        } else {
            viewBinding.proceedButton.disableButton()
        }
    }
}
