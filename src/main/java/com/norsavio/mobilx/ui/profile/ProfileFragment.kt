/*
 * Shows and edits the signed-in user's profile inside a host activity. The controller fetches the
 * user's info, and the validated name, surname, email and birthday fields are filled from it. Any
 * field change reruns a validator that switches the update button. Submitting sends an update
 * request, stores the names and email in preferences and finishes the activity with a result. The
 * same screen starts the change-phone and delete-account flows. When either of those child
 * activities returns RESULT_OK, the user is logged out. The shared `birthDate` field is set either
 * by the fetch or by the date picker, and it is read on submit.
 */
package com.norsavio.mobilx.ui.profile

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.binding.ProfileFragmentBinding
import app.profile.UserProfileController
import app.ui.BirthDatePickerBottomSheet
import app.ui.showAlertMessage
import app.ui.showBottomSheetAlert
import cardtek.masterpass.results.GetCardsResult
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.AlertMessage
import com.norsavio.mobilx.model.AuthUpdateRequest
import com.norsavio.mobilx.ui.changephoneno.ChangePhoneNumberActivity
import com.norsavio.mobilx.ui.deleteaccount.DeleteAccountActivity
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity
import com.norsavio.mobilx.utils.MasterPassManager
import com.norsavio.mobilx.utils.MobileUtils
import com.norsavio.mobilx.utils.ValidatedInputLayout
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.formatPhone
import com.norsavio.mobilx.utils.formatSlashDate
import com.norsavio.mobilx.utils.hideKeyboardFromFragment
import com.norsavio.mobilx.utils.parseDate
import com.norsavio.mobilx.utils.setButtonEnabled
import com.norsavio.mobilx.utils.setOnClick
import com.norsavio.mobilx.utils.toIsoDateString
import com.norsavio.mobilx.utils.toLowerWords
import com.norsavio.mobilx.utils.toSlashDate
import java.time.LocalDate
import javax.inject.Inject
import tr.com.opet.otobilim.R
import ui.base.BaseFragment

/**
 * Implements BirthDateSelectionListener so that the picker sheet, which is given `this`, reports
 * the chosen date back through onDateSelected.
 */
class ProfileFragment : BaseFragment<UserProfileController, ProfileFragmentBinding>(),
    BirthDatePickerBottomSheet.BirthDateSelectionListener {

    @Inject
    lateinit var prefs: SharedPreferences
    @Inject
    lateinit var masterPassHandler: MasterPassManager
    /**
     * Holds the birthday as a date rather than as field text. It stays null until onClose's fetch
     * parses it or the picker sets it. submitProfileUpdate dereferences it with !!, so one of
     * those must have happened before submit.
     */
    private var birthDate: LocalDate? = null

    companion object {
        /**
         * Always attaches an empty arguments Bundle.
         */
        fun newInstance() = ProfileFragment().apply { arguments = Bundle() }
    }

    override fun inflateBinding() = ProfileFragmentBinding.inflate(layoutInflater)

    override fun getViewModelClass() = UserProfileController::class.java
    override fun setupListeners() {}

    /* ---------- Date Picker Callbacks ---------- */

    override fun onDateSelected(date: LocalDate) {
        // The date is stored so that submit can send it in ISO form, while the visible field shows
        // the slash form.
        birthDate = date
        binding.birthdayLayout.binding.etCustom.setText(date.formatSlashDate())
        // The validators are not called here, so the button state is recomputed directly after the
        // text is set.
        updateUpdateButtonState()
    }

    override fun onCancelled() {}

    /* ---------- UI Helpers ---------- */

    fun updateUpdateButtonState(): Boolean {
        // Only these four layouts count toward validity. The phone layout is left out because
        // onClose disables its input.
        val isValid = binding.nameLayout.isValid() &&
                binding.surnameLayout.isValid() &&
                binding.emailLayout.isValid() &&
                binding.birthdayLayout.isValid()

        binding.updateButton.setButtonEnabled(isValid)

        // The keyboard is hidden once every field passes. The Boolean result is returned for
        // callers, and setValidator also receives this method as a reference.
        if (isValid) hideKeyboardFromFragment()
        return isValid
    }

    fun setupInputFields() {
        with(binding.nameLayout) {
            applyInputFilters(30, false)

        }

        with(binding.surnameLayout) {
            applyInputFilters(20, false)

        }

        // Inside this `with`, the receiver is the email layout, so `applyInputFilters` and the
        // inner `binding` both belong to it.
        with(binding.emailLayout) {
            // "binding" here is the email layout's own binding
            binding.etCustom.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            applyInputFilters(50, true)
        }

        // Clickable but not focusable, so a tap reaches the click handler set in setupViews, which
        // opens the picker, instead of bringing up the keyboard.
        with(binding.birthdayLayout.binding.etCustom) {
            isClickable = true
            isFocusable = false
            isLongClickable = false
        }

        // The button starts disabled and is only enabled later by updateUpdateButtonState.
        binding.updateButton.disableButton()

        // Each layout is given a check and the shared callback, so a change in any one field
        // re-evaluates all four.
        binding.nameLayout.setValidator(NameInputCheck::checkNameInput, ::updateUpdateButtonState)
        binding.surnameLayout.setValidator(SurnameInputCheck::checkSurnameInput, ::updateUpdateButtonState)
        binding.emailLayout.setValidator(EmailInputCheck::checkEmailInput, ::updateUpdateButtonState)
        binding.birthdayLayout.setValidator(BirthdayInputCheck::checkBirthdayInput, ::updateUpdateButtonState)


    }

    /**
     * Wrapping each ValidatedInputLayout method in an object lets it be passed as a function
     * reference with the (layout, canBeEmpty) shape that setValidator takes.
     */
    private object NameInputCheck {
        fun checkNameInput(input: ValidatedInputLayout, canBeEmpty: Boolean) = input.validateNameLetters(canBeEmpty)
    }

    private object SurnameInputCheck {
        fun checkSurnameInput(input: ValidatedInputLayout, canBeEmpty: Boolean) =
            input.validateSurname(canBeEmpty)
    }

    private object EmailInputCheck {
        fun checkEmailInput(input: ValidatedInputLayout, canBeEmpty: Boolean) =
            input.validateEmail(canBeEmpty)
    }

    /**
     * The birthday check only uses validateStartNotSpace, because the text is always written from
     * a picked date.
     */
    private object BirthdayInputCheck {
        fun checkBirthdayInput(input: ValidatedInputLayout, canBeEmpty: Boolean) =
            input.validateStartNotSpace(canBeEmpty)
    }

    /* ---------- Submit ---------- */

    fun submitProfileUpdate() {
        // Uses the same preference key as onClose and defaults to 0 when the key is absent.
        val companyId = prefs.getInt("SEL_COMPANY_CUSTOMER_ID", 0)

        // The request carries the names uppercased with the app locale. The preferences instead
        // store the toLowerWords form, and the email is sent and stored trimmed but not
        // case-changed.
        viewModel.updateUserInfo(
            companyId,
            AuthUpdateRequest(
                firstName = binding.nameLayout.trimmedText.uppercase(MobileUtils.Companion.appLocale),
                lastName = binding.surnameLayout.trimmedText.uppercase(MobileUtils.Companion.appLocale),
                email = binding.emailLayout.trimmedText,
                birthDate = birthDate!!.toIsoDateString()
            )
        ) {
            // The androidx `edit` extension applies the changes asynchronously, because it does
            // not commit by default.
            prefs.edit {
                putString("USER_FIRST_NAME", binding.nameLayout.trimmedText.toLowerWords())
                putString("USER_LAST_NAME", binding.surnameLayout.trimmedText.toLowerWords())
                putString("USER_EMAIL", binding.emailLayout.trimmedText)
            }
            (requireContext().applicationContext as App).updateAnalyticsUser()
            // The message resource id is put in the result Intent so the caller can show it.
            // finish then closes the whole host activity, not just this fragment.
            requireActivity().apply {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "MESSAGE_RES_ID",
                        R.string.Profile_Label_InformationUpdated
                    )
                )
                finish()
            }
        }
    }

    private fun showDeleteAccountDialog() {
        // Confirming launches DeleteAccountActivity with a mail OTP type, and
        // deleteAccountLauncher handles what it returns.
        requireContext().showBottomSheetAlert(
            type = 3,
            showCloseIcon = false,
            message = getString(R.string.Common_Alert_DeleteAccount_AreYouSure),
            showSecondaryButton = true,
            primaryButtonText = R.string.Common_Button_Confirm,
            onPrimaryButtonClick = {
                val intent = Intent(requireContext(), DeleteAccountActivity::class.java)
                intent.putExtra("OTP_TYPE", "OTP_TYPE_DELETE_ACCOUNT_MAIL")
                deleteAccountLauncher.launch(intent)
            }
        )
    }

    /* ---------- View Setup ---------- */

    override fun setupViews() {

        // Routes the card lookup. A null or empty card list goes to the delete confirmation. Saved
        // cards bring up an alert that finishes this activity and opens payment selection. An
        // INTERNAL_ERROR code shows a generic error, and any other error still goes to the delete
        // confirmation. If both the result and the error are null, nothing is shown.
        fun GetCardsResult?.handleCardsResult(errorCode: String?) {
            when {
                this != null -> {
                    this.getCards().let { cards ->
                        if (cards.isNullOrEmpty()) {
                            showDeleteAccountDialog()
                        } else {
                            requireContext().showBottomSheetAlert(
                                type = 3,
                                showCloseIcon = false,
                                message = getString(R.string.Common_Alert_DeleteAccount_HasCard),
                                showSecondaryButton = true,
                                primaryButtonText = R.string.Common_Button_Continue,
                                onPrimaryButtonClick = {
                                    requireActivity().finish()
                                    startActivity(
                                        Intent(requireContext(), PaymentSelectionActivity::class.java)
                                    )
                                }
                            )
                        }
                    }
                }
                errorCode != null -> {
                    if (errorCode == "INTERNAL_ERROR") {
                        showAlertMessage(
                            requireContext(),
                            AlertMessage(R.string.Identity_Account_Errors_DefaultError, 3)
                        )
                    } else {
                        showDeleteAccountDialog()
                    }
                }
            }
        }

        // Runs the fetch that fills the fields. onClose is also an overridable hook of the base
        // class.
        onClose()

        // The picker opens with the current birthDate preselected and reports back to this
        // fragment.
        binding.birthdayLayout.binding.etCustom.setOnClick {
            BirthDatePickerBottomSheet(
                requireContext(),
                this,
                birthDate
            ).apply {
                applyAgeRange()
                show()
            }
        }

        setupInputFields()

        binding.updateButton.setOnClick { submitProfileUpdate() }

        binding.changePhoneText.setOnClick{

            // The text depends on App.registerType. FleetManager turns each literal backslash-n
            // into a real newline, VehicleDriver turns it into a space, and any unlisted type
            // falls back to the FleetManager text.
            val message = when(App.registerType){
                "FleetManager" -> getString(R.string.Dashboard_PersonalInfo_AlertMessage_ChangePhone).replace("\\n","\n")
                "VehicleDriver" -> getString(R.string.Dashboard_PersonalInfo_AlertMessage_ChangePhone_Driver).replace("\\n"," ")
                "Default" -> getString(R.string.Dashboard_PersonalInfo_AlertMessage_ChangePhone_Default)
                else -> getString(R.string.Dashboard_PersonalInfo_AlertMessage_ChangePhone)
            }
            requireContext().showBottomSheetAlert(
                type = 3,
                message = message,
                showSecondaryButton = true,
                primaryButtonText = R.string.Common_Button_Continue,
                onPrimaryButtonClick = {
                    changePhoneLauncher.launch(
                        Intent(requireContext(), ChangePhoneNumberActivity::class.java).apply {
                            // The phone number as currently displayed is handed to the change
                            // activity.
                            putExtra("PHONE_NUMBER", binding.phoneLayout.getPhoneText())
                        }
                    )
                }
            )
        }

        binding.accountDeleteText.setOnClick {
            // Only FleetManager users have their saved cards checked before deletion.
            // runReloadOnUiThread is called before the request, and runRefreshOnUiThread is called
            // when the callback arrives.
            if (App.registerType == "FleetManager") {
                getHostActivity()?.runReloadOnUiThread()
                masterPassHandler.getCards { result, error ->
                    getHostActivity()?.runRefreshOnUiThread()
                    // The result is handled through a post to the main looper because it shows
                    // dialogs, and the callback is not assumed to run on the main thread.
                    Handler(Looper.getMainLooper()).post {
                        (result as GetCardsResult?).handleCardsResult(error as String?)
                    }
                }
            } else {
                showDeleteAccountDialog()
            }
        }
    }

    /**
     * registerForActivityResult is called in a property initializer so that registration happens
     * while the fragment is being created, as the Activity Result API requires. On RESULT_OK the
     * user sees a non-cancelable success alert whose button logs out.
     */
    private val deleteAccountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireContext().showBottomSheetAlert(
                    type = 4,
                    showCloseIcon = false,
                    isCancelable = false,
                    title = R.string.General_Transaction_Success,
                    message = getString(R.string.Membership_DeleteUser_Success),
                    primaryButtonText = R.string.Common_Button_Ok,
                    onPrimaryButtonClick = {
                        (requireContext().applicationContext as App).logout()
                    }
                )

            }
        }
    /**
     * After a successful phone change, both alert buttons log out, and the alert cannot be
     * dismissed in any other way.
     */
    private val changePhoneLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireContext().showBottomSheetAlert(
                    type = 4,
                    showCloseIcon = false,
                    isCancelable = false,
                    title = R.string.General_Transaction_Success,
                    message = getString(R.string.Identity_Account_Otp_Update_Phone_Confirm_Success),
                    showSecondaryButton = true,
                    primaryButtonText = R.string.Common_Button_Continue,
                    onPrimaryButtonClick = {
                        (requireContext().applicationContext as App).logout()
                    },
                    onSecondaryButtonClick = {
                        (requireContext().applicationContext as App).logout()
                    }
                )

            }
        }
    /* ---------- Data Fetch ---------- */

    override fun onClose() {
        // The button is disabled again before reloading, so stale input cannot be submitted while
        // the fetch is pending.
        binding.updateButton.disableButton()
        val companyCustomerId = prefs.getInt("SEL_COMPANY_CUSTOMER_ID", 0)
        // The id here must match the one used in submitProfileUpdate. The trailing lambda reads
        // the loaded info from the controller rather than taking it as a parameter.
        viewModel.fetchUserInfo(companyCustomerId) {
            val info = viewModel.getUserInfo()

            with(binding) {
                nameLayout.setText(info.firstName.toLowerWords())
                surnameLayout.setText(info.lastName.toLowerWords())
                emailLayout.setText(info.email)
                phoneLayout.setText(info.userName.formatPhone())

                // The phone can only be changed through the change-phone flow, not by typing.
                phoneLayout.disableInput()

                phoneLayout.binding.inputLayout.setEndIconTintList(
                    ContextCompat.getColorStateList(requireContext(), R.color.darker_blue)
                )
                birthdayLayout.setText(info.dateOfBirth.toSlashDate())

                // The loaded values are marked valid so that editing one field lets the isValid
                // checks on the other, untouched fields pass.
                nameLayout.setValid(true)
                surnameLayout.setValid(true)
                emailLayout.setValid(true)
                birthdayLayout.setValid(true)
            }

            // The date is parsed from the fetched info so that a submit without opening the picker
            // still has a date.
            birthDate = info.dateOfBirth.parseDate()
        }
    }

}
