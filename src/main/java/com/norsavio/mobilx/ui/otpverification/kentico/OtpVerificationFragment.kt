/*
 * Runs a one-time-code entry screen whose behaviour is chosen by the otpType argument. On setup it
 * either asks the AccountController to send a code or just starts the 120-second resend countdown.
 * The resend link requests a fresh code, and the apply button joins the digit boxes into one
 * string and sends it to the confirm call for that type. The receiver registered in onStart and
 * removed in onStop delivers an SMS consent intent, which activityLauncher turns into a filled-in
 * code. The boxes share focus and editing rules set up in setupCodeFields.
 */
package com.norsavio.mobilx.ui.otpverification.kentico

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import ui.base.BaseActivity
import ui.base.BaseFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.recaptcha.RecaptchaAction
import com.norsavio.mobilx.model.AccountPhoneOtpResponse
import com.norsavio.mobilx.model.ConfirmAddCartOtpRequest
import com.norsavio.mobilx.model.ConfirmMailOtpRequest
import com.norsavio.mobilx.model.ConfirmOtpRequest
import com.norsavio.mobilx.model.ConfirmPhoneNumberOtpRequest
import com.norsavio.mobilx.model.ConfirmUpdateMasterpassPhoneOtpRequest
import com.norsavio.mobilx.model.LoginRequest
import com.norsavio.mobilx.model.RegisterUserRequest
import com.norsavio.mobilx.model.RequestOtpAddCart
import com.norsavio.mobilx.model.UpdateAndDeleteNumberPhoneOtpRequest
import com.norsavio.mobilx.model.UpdateNumberMailOtpRequest
import com.norsavio.mobilx.model.UpdateNumberPhoneOtpResponse
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.disableImage
import com.norsavio.mobilx.utils.disableTextView
import com.norsavio.mobilx.utils.enableImage
import com.norsavio.mobilx.utils.enableTextView
import com.norsavio.mobilx.utils.maskEmail
import com.norsavio.mobilx.utils.setOnClick
import com.norsavio.mobilx.utils.TimerListener
import com.norsavio.mobilx.utils.setButtonEnabled
import app.binding.OtpVerificationBinding
import java.util.regex.Pattern
import javax.inject.Inject
import tr.com.opet.otobilim.R
import app.ui.SmsReceiver
import ui.showAlertWithAction
import app.account.AccountController

/**
 * Takes its input only from the arguments Bundle built by newInstance and from the injected
 * SharedPreferences, and sends every code request and confirmation through the AccountController
 * view model.
 */
class OtpVerificationFragment : BaseFragment<AccountController, OtpVerificationBinding>() {
    companion object {
        /**
         * The Bundle keys written here must match the ones read in setupViews and in the resend
         * handler. A null value is stored as is and later comes back as the default given to
         * getString, so a null phoneNumber becomes "".
         */
        fun newInstance(
            phoneNumber: String?,
            registerRequest: RegisterUserRequest? = null,
            otpType: String? = null,
            masterpassHash: String? = null,
            emailHash: String? = null,
            changePhoneHash: String? = null
        ) = OtpVerificationFragment().apply {
            arguments = Bundle().apply {
                putString("PHONE_NUMBER", phoneNumber)
                // Only the resend handler reads this, and only for types outside its explicit
                // list; when it is null, resend falls back to a LoginRequest built from the phone
                // number.
                putParcelable("REGISTER_REQUEST", registerRequest)
                putString("OTP_TYPE", otpType)
                putString("MASTERPASS_MANAGER_HASH", masterpassHash)
                putString("EMAIL_HASH", emailHash)
                putString("CHANGE_PHONE_NUMBER_HASH", changePhoneHash)
            }
        }
    }

    private lateinit var phoneNumber: String
    private lateinit var otpType: String
    private var masterpassHash: String? = null
    private var emailHash: String? = null
    private var resendAvailable = false

    @Inject
    lateinit var prefs: SharedPreferences
    private var smsReceiver: SmsReceiver? = null
    /**
     * Sent with the change-phone confirm. It starts from the CHANGE_PHONE_NUMBER_HASH argument and
     * is replaced by the hash returned from a successful change-phone code request in sendOtp.
     */
    private var changePhoneNumberHash: String? = ""

    override fun getViewModelClass(): Class<AccountController> = AccountController::class.java
    override fun inflateBinding(): OtpVerificationBinding = OtpVerificationBinding.inflate(layoutInflater)

    /**
     * Reads the arguments first, because onClose and the click handlers below depend on otpType,
     * the phone number and the hashes already being set.
     */
    override fun setupViews() {
        binding.apply {
            // The button stays disabled until setApplyEnabled turns it on; nothing else in this
            // class enables it.
            btnApply.disableButton()
            phoneNumber = requireArguments().getString("PHONE_NUMBER", "")
            otpType = requireArguments().getString("OTP_TYPE", "")
            emailHash = requireArguments().getString("EMAIL_HASH", null)
            // After this, masterpassHash is never null (missing becomes ""), while emailHash and
            // changePhoneNumberHash can stay null.
            masterpassHash = requireArguments().getString("MASTERPASS_MANAGER_HASH", null) ?: ""
            changePhoneNumberHash = requireArguments().getString("CHANGE_PHONE_NUMBER_HASH", null)
            // cusCode is used only by the payment confirm, and email only for the masked mail
            // description.
            val cusCode = prefs.getString("SEL_COMPANY_CUSTOMER_CODE", "")!!
            val email = prefs.getString("USER_EMAIL", "")!!

            // Runs the initial request-or-countdown step once, before the click listeners are
            // attached.
            onClose()

            // The two mail types show the masked stored email in bold. Every other type shows the
            // phone number with a +90 prefix, so "5001112233" is displayed as "+905001112233".
            when (otpType) {
                "OTP_TYPE_CHANGE_PHONE_NUMBER_MAIL", "OTP_TYPE_DELETE_ACCOUNT_MAIL" -> descText.setText(
                    HtmlCompat.fromHtml(
                        getString(R.string.Android_Profile_Label_Mail_OtpDesc, "<b>${email.maskEmail()}</b>"),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )
                else -> descText.setText(
                    HtmlCompat.fromHtml(
                        getString(
                            when (otpType) {
                                "OTP_TYPE_CONFIRM_MASTERPASS_CHANGE_PHONE_NUMBER" -> R.string.Android_Masterpass_Label_OtpDesc
                                else -> R.string.Android_Onboarding_Label_OtpDesc
                            },
                            "+90$phoneNumber"
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            }

            // Only EditText children are kept, and their order in the layout becomes the index
            // that the focus and delete handling rely on.
            setupCodeFields(layoutOtp.children.filter { it is EditText }.map { it as EditText }.toList())

            // The listed types re-request through sendOtp(true); every other type goes through
            // registration or login again.
            tvResend.setOnClick {
                when (otpType) {
                    "OTP_TYPE_CHANGE_PHONE_NUMBER_MAIL", "OTP_TYPE_DELETE_ACCOUNT_MAIL", "OTP_TYPE_CONFIRM_DELETE_ACCOUNT_PHONE",
                    "OTP_TYPE_PAYMENT_PHONE_REGISTER", "OTP_TYPE_CONFIRM_MASTERPASS_CHANGE_PHONE_NUMBER",
                    "OTP_TYPE_CONFIRM_CHANGE_PHONE_NUMBER" -> sendOtp(true)
                    else -> {
                        // When a registration request was passed in, resend repeats the
                        // registration call; otherwise it resends the login code.
                        val registerRequest: RegisterUserRequest? = requireArguments().getParcelable("REGISTER_REQUEST")
                        registerRequest?.let { request ->
                            viewModel.registerUser(request, { response ->
                                if (response?.isSuccessful == false)
                                    // A null response leaves the boxes alone, because only an
                                    // explicit false clears them.
                                    clearCodeFields()

                                // On success, onClose calls sendOtp(false), which for these types
                                // falls into its else branch and only restarts the countdown.
                                handleNewApiResponse(response, onSuccess = {
                                    onClose()
                                })
                            })
                        } ?: run {
                            val loginRequest = LoginRequest(phoneNumber)
                            viewModel.resendOtp(loginRequest, { response ->
                                if (response?.isSuccessful == false)
                                    clearCodeFields()
                                handleNewApiResponse(response, onSuccess = {
                                    onClose()
                                })
                            })
                        }
                    }
                }
            }

            btnApply.setOnClick {
                when (otpType) {
                    "OTP_TYPE_CHANGE_PHONE_NUMBER_MAIL" -> {
                        viewModel.confirmUpdateNumberMail(
                            ConfirmMailOtpRequest(readEnteredCode()), { response ->
                                if (response?.isSuccessful == false)
                                    // showErrorState runs only when isSuccessful is explicitly
                                    // false; the confirm handler still receives the response
                                    // either way.
                                    showErrorState()
                                handleOtpConfirmResponse(response, { finishWithHash(response, "Confirm_Update_Number_Mail_Otp_Hash") })
                            })
                    }

                    "OTP_TYPE_DELETE_ACCOUNT_MAIL" -> {
                        viewModel.confirmDeleteAccount(
                            ConfirmMailOtpRequest(readEnteredCode()), { response ->
                                if (response?.isSuccessful == false)
                                    showErrorState()
                                handleOtpConfirmResponse(response, { finishWithHash(response, "CONFIRM_MAIL_OTP_HASH") })
                            })
                    }

                    "OTP_TYPE_CONFIRM_DELETE_ACCOUNT_PHONE" -> {
                        viewModel.confirmDeleteNumberPhone(
                            ConfirmPhoneNumberOtpRequest(
                                readEnteredCode(),
                                null
                            ), { response ->
                                if (response?.isSuccessful == false)
                                    showErrorState()
                                // Ends the host activity with RESULT_OK and no data.
                                handleOtpConfirmResponse(response, { requireActivity().run { setResult(Activity.RESULT_OK); finish() } })
                            })
                    }

                    "OTP_TYPE_PAYMENT_PHONE_REGISTER" -> {
                        viewModel.confirmAddCartOtp(
                            cusCode,
                            ConfirmAddCartOtpRequest(readEnteredCode()), { response ->
                                if (response?.isSuccessful == false)
                                    showErrorState()
                                // handleAddOtpToCardResponse needs a non-null response, so a null
                                // one skips it even if the confirm handler calls the lambda.
                                handleOtpConfirmResponse(response, { if (response != null) handleAddOtpToCardResponse(response) })
                            })
                    }

                    "OTP_TYPE_CONFIRM_MASTERPASS_CHANGE_PHONE_NUMBER" -> {
                        viewModel.confirmUpdateMasterpassPhone(
                            ConfirmUpdateMasterpassPhoneOtpRequest(
                                readEnteredCode()
                            ), { response ->
                                if (response?.isSuccessful == false)
                                    showErrorState()
                                handleOtpConfirmResponse(response, { finishWithHash(response, "Confirm_Update_Number_Masterpass_Otp_Hash") })
                            }
                        )
                    }

                    "OTP_TYPE_CONFIRM_CHANGE_PHONE_NUMBER" -> {
                        viewModel.confirmUpdateNumberPhone(
                            ConfirmPhoneNumberOtpRequest(
                                readEnteredCode(),
                                changePhoneNumberHash!!
                            ), { response ->
                                if (response?.isSuccessful == false)
                                    showErrorState()
                                handleOtpConfirmResponse(response, {
                                    requireActivity().run {
                                        val data = Intent()
                                        // The success toast text is handed back to the caller
                                        // through the result Intent.
                                        data.putExtra("MESSAGE_TEXT", getString(R.string.Profile_Toast_PhoneChanged))
                                        setResult(Activity.RESULT_OK, data)
                                        finish()
                                    } })
                            })
                    }

                    else -> {
                        // The login confirmation is sent only after a reCAPTCHA check for the
                        // LOGIN action succeeds; the host shows its reload state in between.
                        val request = ConfirmOtpRequest(readEnteredCode(), phoneNumber)
                        getHostActivity()?.runReloadOnUiThread()
                        (activity as BaseActivity<*, *>).executeRecaptcha(RecaptchaAction.LOGIN) { _, isActionExecutionSuccess ->
                            (requireActivity() as BaseActivity<*, *>).runRefreshOnUiThread()
                            // If the check fails, the refresh above still runs but no confirm
                            // request is made.
                            if (isActionExecutionSuccess) viewModel.confirmOtp(request, { response ->
                                if (response?.isSuccessful == false) showErrorState()
                                handleConfirmResponse(response, this@OtpVerificationFragment)
                            })
                        }
                    }
                }
            }

            // Starts SMS user consent once per view setup; a matching message reaches the receiver
            // registered in onStart.
            startSmsRetriever()
        }
    }

    override fun onDestroyView() {
        // The timer is stopped before the base teardown, because the listener set in
        // startResendTimer writes to views of this binding.
        binding.timer.stop() ;super.onDestroyView()
    }

    override fun setupListeners() = Unit

    /**
     * Used both at setup and after a successful login or registration resend, with forceNewApi
     * false.
     */
    override fun onClose() {
        sendOtp(false)
    }

    /**
     * The receiver exists only between onStart and onStop, so consent intents arrive only while
     * the fragment is started.
     */
    override fun onStart() { super.onStart() ; registerSmsReceiver() }

    override fun onStop() { super.onStop() ; requireActivity().unregisterReceiver(smsReceiver) }

    /**
     * It is created as a property initializer because registerForActivityResult has to be called
     * while the fragment is being created, before it is started.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK)
            // Only an accepted consent fills the boxes; a cancelled result or missing data changes
            // nothing.
            result.data?.let { fillCodeFromSms(it.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)!!) }
    }

    /**
     * Exposed as internal so collaborators such as the focus navigator can toggle the apply
     * button.
     */
    internal fun setApplyEnabled(enabled: Boolean) = binding.btnApply.setButtonEnabled(enabled)

    /**
     * Each box gets the shared CodeFieldsNavigator watcher plus its own overwrite, focus, click
     * and backspace handling.
     */
    private fun setupCodeFields(etList: List<EditText>) {
        val focusManager = CodeFieldsNavigator(etList, this)

        etList.forEachIndexed { index, editText ->
            editText.addTextChangedListener(CodeFieldWatcher(focusManager, index))

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Changes made while another view has focus, such as clearing or filling boxes
                    // from code, are ignored here.
                    if (requireActivity().currentFocus != editText) return
                    val text = s?.toString()?.trim().orEmpty()
                    val cursorAtEnd = editText.selectionStart >= editText.text.length

                    // kutu doluyken yeni rakam yazildiysa, sadece son rakami tut
                    if (text.length >= 2 &&
                        cursorAtEnd &&
                        text.last().isDigit() &&
                        text.substring(0, text.length - 1).any { it.isDigit() }) {
                        // For example, if a box holds "3" and the user types "7" at the end, the
                        // text becomes "37" and is replaced by "7". That setText calls this
                        // watcher again, but a single character does not match, so it does not
                        // loop.
                        editText.setText(text.lastOrNull()?.toString().orEmpty())
                        editText.setSelection(editText.text.length)
                        editText.requestFocus()
                    }
                }
            })

            editText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // Posted so the cursor is moved to the end after the focus change has finished
                    // being handled.
                    editText.post {
                        editText.setSelection(editText.text.length)
                    }
                }
            }

            // A tap selects the digit so the next key press replaces it.
            editText.setOnClick { editText.selectAll() }

            // Returning false in every case lets the normal key handling continue after this
            // listener.
            editText.setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener false
                }

                // A backspace pressed in an empty box clears the box before it and moves focus
                // there. For example, with index 3 empty, box 2 is emptied and focused; the first
                // box has no box before it, so it is skipped.
                if (keyCode == KeyEvent.KEYCODE_DEL && editText.text.toString().isEmpty() && index != 0) {
                    etList[index - 1].setText("")
                    etList[index - 1].requestFocus()
                }
                false
            }
        }
    }

    /**
     * otp fieldlarini temizler
     */
    private fun clearCodeFields() = binding.layoutOtp.children
        .filterIsInstance<AppCompatEditText>().forEach { it.text!!.clear() ; it.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_otp_digit) } .also { binding.digit1Input.requestFocus() }

    /**
     * sms den gelen kodu yakalar
     */
    private fun fillCodeFromSms(message: String) {
        // Takes the first run of six digits in the message. For example, "Your code is 482913."
        // fills the boxes with 4, 8, 2, 9, 1 and 3 in layout order. When no six-digit run is
        // found, the boxes are left unchanged.
        val matcher = Pattern.compile("(|^)\\d{6}").matcher(message)
        if (matcher.find()) {
            var index = 0
            val code = matcher.group(0)!!
            binding.layoutOtp.children
                .filterIsInstance<AppCompatEditText>().forEach { it.setText(code[index].toString()) ; index++ }
        }
    }

    /**
     * Empty boxes add nothing, so boxes holding "1", "2", "" and "4" produce "124".
     */
    private fun readEnteredCode() : String = buildString { binding.layoutOtp.children.filterIsInstance<AppCompatEditText>().forEach { append(it.text.toString()) } }

    /**
     * Disables the resend text and icon, then re-enables them and sets resendAvailable when the
     * 120-second countdown ends.
     */
    private fun startResendTimer() = binding.apply {
        tvResend.disableTextView() ; ivRecycle.disableImage() ; resendAvailable = false
        timer.start(timeInSeconds = 120, object : TimerListener {
            override fun onTimerTick(formattedTime: String) { timer.binding.tvTime.text = formattedTime }
            override fun onTimerFinished() { resendAvailable = true ; tvResend.enableTextView() ; ivRecycle.enableImage() }
        })
    }

    /**
     * Registers with SmsRetriever.SEND_PERMISSION as the broadcast permission, so only a sender
     * holding that permission can deliver SMS_RETRIEVED_ACTION to this receiver.
     */
    private fun registerSmsReceiver() { smsReceiver = SmsReceiver().apply { setListener(object : SmsReceiver.SmsListener { override fun onConsentIntent(intent: Intent) { activityLauncher.launch(intent) } ; override fun onTimeout() = Unit }) } ; requireActivity().registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null) }

    /**
     * forceNewApi is true only when called from resend. For the change-phone and payment types,
     * opening the screen just starts the countdown, and the code request happens on resend.
     */
    private fun sendOtp(forceNewApi: Boolean) {
        // Captures the current binding so the later callbacks stop this instance's timer.
        val binding = binding
        when (otpType) {
            "OTP_TYPE_CHANGE_PHONE_NUMBER_MAIL" -> viewModel.requestNumberMailOtp(UpdateNumberMailOtpRequest(masterpassHash!!)) {
                startResendTimer()
            }
            "OTP_TYPE_DELETE_ACCOUNT_MAIL" -> viewModel.requestDeleteAccount({
                startResendTimer()
            })
            "OTP_TYPE_CONFIRM_DELETE_ACCOUNT_PHONE" -> viewModel.requestDeleteNumberPhone(UpdateAndDeleteNumberPhoneOtpRequest(null, emailHash!!), {
                // A safe cast, so any other data type falls through to starting the countdown.
                if ((it.data as? AccountPhoneOtpResponse)?.hasRequiredReset == true)
                    showAlertWithAction(requireContext(), 3, message = getString(R.string.Profile_Alert_PhoneOtp_ResetRequired),
                        positiveButtonText = R.string.Common_Button_Continue, onPositiveAction = {
                            requireActivity().run { setResult(Activity.RESULT_CANCELED); finish() }
                        }
                    )
                else startResendTimer()
            })
            "OTP_TYPE_CONFIRM_CHANGE_PHONE_NUMBER" -> {
                when (forceNewApi) {
                    true -> {
                        viewModel.requestNumberPhoneOtp(UpdateAndDeleteNumberPhoneOtpRequest(phoneNumber, emailHash!!), {
                            // The countdown starts before the result is checked. A failure or a
                            // required reset stops it again, then the activity ends with
                            // RESULT_CANCELED or shows a Continue alert that does.
                            startResendTimer()
                            if (!it.isSuccessful) {
                                binding.timer.stop()

                                val activity = requireActivity()
                                val data = Intent().apply {
                                    putExtra("MESSAGE_TEXT", it.message)
                                }
                                activity.setResult(Activity.RESULT_CANCELED, data)
                                activity.finish()
                            } else if ((it.data as UpdateNumberPhoneOtpResponse).hasRequiredReset) {
                                binding.timer.stop()
                                showAlertWithAction(requireContext(), 3, message = getString(R.string.Profile_Alert_PhoneOtp_ResetRequired),
                                    positiveButtonText = R.string.Common_Button_Continue, onPositiveAction = {
                                        requireActivity().run { setResult(Activity.RESULT_CANCELED); finish() }
                                    }
                                )
                            } else {
                                // Stores the new hash that the change-phone confirm sends with the
                                // code.
                                changePhoneNumberHash = (it.data as UpdateNumberPhoneOtpResponse).hash
                            }
                        })
                    }
                    false -> startResendTimer()
                }
            }
            "OTP_TYPE_PAYMENT_PHONE_REGISTER" -> {
                when (forceNewApi) {
                    true -> viewModel.requestOtpAddCart(RequestOtpAddCart(phoneNumber), {
                        startResendTimer()
                    })
                    false -> startResendTimer()
                }
            }
            "OTP_TYPE_CONFIRM_MASTERPASS_CHANGE_PHONE_NUMBER" -> viewModel.requestUpdateMasterpass({
                startResendTimer()
            })
            else -> startResendTimer()
        }
    }

    /**
     * Marks every box with the error background until clearCodeFields sets the normal background
     * again.
     */
    private fun showErrorState() = binding.layoutOtp.children
        .filterIsInstance<AppCompatEditText>()
        .forEach { it.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_otp_digit_error) }

    /**
     * A null sender number means the consent prompt can match a message from any sender.
     */
    private fun startSmsRetriever() { SmsRetriever.getClient(requireActivity()).startSmsUserConsent(/* senderPhoneNumber = */ null) }
}
