/*
 * Runs a phone-number login screen: the login button stays disabled until the phone field
 * validates, and a tap runs a reCAPTCHA check before sending a login request. When the request's
 * callback fires, the OTP verification screen opens. If that screen returns RESULT_OK, a device
 * preference flag is cleared, the host loads the logged-in user and MainActivity starts. The host
 * must be both a HubActivity and a BaseActivity, since the code casts to each.
 */
package com.norsavio.mobilx.ui.user.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.recaptcha.RecaptchaAction
import ui.base.BaseActivity
import ui.base.BaseFragment
import com.norsavio.mobilx.model.LoginRequest
import com.norsavio.mobilx.ui.hub.HubActivity
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.hideKeyboardFromFragment
import com.norsavio.mobilx.utils.setButtonEnabled
import com.norsavio.mobilx.utils.setOnClick
import app.binding.LoginFragmentBinding
import app.login.LoginController

class LoginFragment : BaseFragment<LoginController, LoginFragmentBinding>() {
    companion object Factory {
        fun create(): LoginFragment {
            return LoginFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Registered as a property so the launcher exists before the fragment starts, as the Activity
     * Result API requires; any result other than RESULT_OK leaves the user on this screen.
     */
    private val otpLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireContext().getSharedPreferences("app.device.prefs", Context.MODE_PRIVATE).edit {
                    putBoolean("FIRST_TIME", false)
                }

                (activity as HubActivity).loadLoggedInUser {
                    // MainActivity opens only once loadLoggedInUser calls back, after the
                    // preference write above.
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                }
            }
        }

    override fun getViewModelClass() = LoginController::class.java

    override fun inflateBinding(): LoginFragmentBinding {
        return LoginFragmentBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        val binding = this.binding
        setupPhoneValidation()

        binding.btnLogin.setOnClick {
            // The event is sent on every tap, before validation, so taps with an invalid number
            // are counted too.
            Adjust.trackEvent(AdjustEvent("t5xcqg"))

            val triggeredByButton = true
            // Revalidates with the button flag set, and stops here while the number is invalid.
            if (!updateSubmitState(triggeredByButton)) {
                return@setOnClick
            }

            // Paired with runRefreshOnUiThread in the callback, bracketing the reCAPTCHA wait.
            getHostActivity()?.runReloadOnUiThread()

            // The login request is sent only after the reCAPTCHA check has completed.
            (activity as BaseActivity<*, *>).executeRecaptcha(RecaptchaAction.LOGIN) { _, _ ->
                getHostActivity()?.runRefreshOnUiThread()

                // Posting to the main looper keeps the login call and the binding reads on the
                // main thread, whatever thread the callback uses.
                Handler(Looper.getMainLooper()).post {
                    viewModel.login(LoginRequest(binding.tilLoginPhone.getPhoneText())) {
                        val intent = Intent(
                            context,
                            OtpVerificationActivity::class.java
                        ).apply {
                            // The phone text is read again when the callback runs, not captured at
                            // tap time.
                            putExtra("PHONE_NUMBER", binding.tilLoginPhone.getPhoneText())
                            putExtra("from", "Login")
                        }
                        otpLauncher.launch(intent)
                    }
                }
            }
        }
    }

    override fun setupListeners() {
    }

    override fun onClose() {
    }

    private fun setupPhoneValidation() {
        // The button starts disabled until the first validation passes.
        binding.btnLogin.disableButton()
        // The first lambda checks the text; the second recomputes button state after each check,
        // without the button flag.
        binding.tilLoginPhone.bindValidation(
            { editText, triggeredByButton -> editText.validatePhone(triggeredByButton) },
            { updateSubmitState(false) },
        )
    }

    /**
     * Returns the field's validity and enables the button to match; the keyboard is hidden only
     * when the number is valid.
     */
    private fun updateSubmitState(triggeredByButton: Boolean): Boolean {
        val isValid = binding.tilLoginPhone.isValid()
        binding.btnLogin.setButtonEnabled(isValid)
        if (isValid) {
            hideKeyboardFromFragment()
        }

        return isValid
    }
}
