/*
 * Drives the MasterPass one-time-password screen. A 120-second countdown controls when a code can
 * be submitted and when a new one can be requested, and both actions go through callbacks on
 * masterPassHandler. startResendTimer sets up this state by enabling apply and disabling resend,
 * and its finish callback reverses both and clears the typed code. Each callback is reposted to
 * the main looper and then looks up the host activity to stop its loading indicator before acting
 * on the result. prefs and masterPassHandler are lateinit and must be assigned before setupViews
 * runs.
 */
package com.norsavio.mobilx.ui.otpverification.masterpass

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import ui.base.BaseFragment
import com.norsavio.mobilx.utils.MasterPassManager
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.disableImage
import com.norsavio.mobilx.utils.disableTextView
import com.norsavio.mobilx.utils.enableButton
import com.norsavio.mobilx.utils.enableImage
import com.norsavio.mobilx.utils.enableTextView
import com.norsavio.mobilx.utils.setOnClick
import app.binding.FragmentOtpVerificationMasterPassBinding
import app.ui.showErrorAlertText
import otp.OtpVerificationMasterPassViewModel
import tr.com.opet.otobilim.R

class OtpVerificationMasterPassFragment : BaseFragment<OtpVerificationMasterPassViewModel, FragmentOtpVerificationMasterPassBinding>() {

    companion object {
        fun newInstance() = OtpVerificationMasterPassFragment().apply { arguments = Bundle() }
    }

    lateinit var prefs: SharedPreferences

    lateinit var masterPassHandler: MasterPassManager

    /**
     * Set false whenever the countdown restarts and true when it runs out, tracking whether the
     * resend controls are enabled.
     */
    private var resendEnabled = false

    override fun inflateBinding(): FragmentOtpVerificationMasterPassBinding = FragmentOtpVerificationMasterPassBinding.inflate(layoutInflater)

    override fun getViewModelClass() = OtpVerificationMasterPassViewModel::class.java

    override fun onClose() {
        // No observers needed - callback-based
    }

    override fun setupViews() {
        val b = binding
        prefs.getString("SEL_COMPANY_PHONE_NUMBER", "")
        // Start resend countdown timer (120 seconds)
        startResendTimer()

        b.tvResend.setOnClick {
            (activity as OtpVerificationMasterPassActivity).runReloadOnUiThread()
            // On success the countdown restarts from 120 seconds, which disables resend again. A
            // failure without a message only stops the loading indicator.
            masterPassHandler.resendOtp { result, errorMessage ->
                Handler(Looper.getMainLooper()).post {
                    // The callback can arrive after the fragment has left its activity; the safe
                    // cast then yields null and the whole update is dropped.
                    val host = activity as? OtpVerificationMasterPassActivity ?: return@post
                    host.runRefreshOnUiThread()
                    if (result != null) {
                        // Success
                        startResendTimer()
                    } else if (errorMessage != null) {
                        host.showErrorAlertText(errorMessage)
                    }
                }
            }
        }

        b.btnApply.setOnClick {
            val otpInput = b.tilOtp.binding.etCustom

            // An empty field shows an alert and never reaches validateTransaction, so no loading
            // indicator is started.
            if (otpInput.length() == 0) {
                requireContext().showErrorAlertText(
                    getString(R.string.Object_OtpPassword_NotNull_Message)
                )
                return@setOnClick
            }
            // Disabled while the request is in flight so a second tap cannot start a parallel
            // validation. It is re-enabled once the callback reaches a live host.
            b.btnApply.disableButton()
            hostActivity?.runReloadOnUiThread()
            // Validate OTP via MasterPassManager callback
            masterPassHandler.validateTransaction(otpInput) { result, _, errorMessage ->
                Handler(Looper.getMainLooper()).post {
                    val host = activity as? OtpVerificationMasterPassActivity ?: return@post
                    host.runRefreshOnUiThread()
                    b.btnApply.enableButton()
                    if (result != null) {
                        // OTP validated - notify activity
                        host.reload()
                    } else if (errorMessage != null) {
                        // A rejected code marks the OTP field with the error background and tints
                        // its end icon, as well as showing the returned message.
                        showOtpError()
                        host.showErrorAlertText(errorMessage)
                    }
                }
            }
        }
    }

    override fun setupListeners() {
    }

    // ── Error indication on OTP digits ──

    private fun showOtpError() {
        val b = binding

        b.tilOtp.binding.etCustom.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_otp_digit_error)
        b.tilOtp.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(requireContext(), R.color.dark_error))
    }

    private fun clearOtpField() {
        val b = binding
        b.tilOtp.setText("")
    }

    // ── Resend Timer ──

    private fun startResendTimer() {
        val b = binding

        // Reset visual state: resend disabled, recycle disabled, apply enabled
        b.tvResend.disableTextView()
        b.ivRecycle.disableImage()
        b.btnApply.enableButton()
        resendEnabled = false

        // When the 120 seconds run out the screen reverses: the code can no longer be applied and
        // the typed input is wiped, so the user has to request a new code.
        b.circleProgress.startTimer(
            totalSeconds = 120,
            onFinished = {
                // Timer finished - enable resend, disable apply
                b.tvResend.enableTextView()
                b.ivRecycle.enableImage()
                b.btnApply.disableButton()
                resendEnabled = true
                clearOtpField()
            }
        )
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down because onFinished writes to views held by this
        // binding.
        binding.circleProgress.cancelTimer()
        super.onDestroyView()
    }
}
