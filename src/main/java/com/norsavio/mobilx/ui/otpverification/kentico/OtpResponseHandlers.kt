package com.norsavio.mobilx.ui.otpverification.kentico

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.account.Reloadable
import app.ui.showErrorAlertText
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.ConfirmMailOtpResponse
import com.norsavio.mobilx.model.ConfirmOtpResponse
import com.norsavio.mobilx.model.ConfirmUpdateMasterpassPhoneOtpResponse
import com.norsavio.mobilx.model.UserLoginRoles
import com.norsavio.mobilx.network.model.BaseResponseModel

/**
 * A confirmed login/signup OTP stores both tokens and the session (phone and roles), makes the
 * first role the current one and lets the host activity reload; a failure shows the server message.
 */
fun handleConfirmResponse(response: Any?, fragment: Fragment) {
    val body = response as? BaseResponseModel<*> ?: return
    val data = body.data as? ConfirmOtpResponse
    if (!body.isSuccessful || data == null) {
        body.message?.let { fragment.requireContext().showErrorAlertText(it) }
        return
    }
    val app = fragment.requireActivity().application as App
    app.saveTokens(data.accessToken, data.refreshToken)
    val roles = UserLoginRoles().apply { addAll(data.roles) }
    app.saveUserSession(fragment.requireArguments().getString("PHONE_NUMBER", ""), roles)
    data.roles.firstOrNull()?.let { App.setCurrentRole(it) }
    (fragment.requireActivity() as? Reloadable)?.reload()
}

/** Success runs onSuccess; a failure shows the server message. */
fun Fragment.handleOtpConfirmResponse(response: Any?, onSuccess: () -> Unit) {
    val body = response as? BaseResponseModel<*> ?: return
    if (body.isSuccessful) onSuccess() else body.message?.let { requireContext().showErrorAlertText(it) }
}

/** A confirmed step returns RESULT_OK with the response's hash under the name its caller reads. */
fun Fragment.finishWithHash(response: Any?, name: String) = requireActivity().run {
    val data = (response as? BaseResponseModel<*>)?.data
    val hash = (data as? ConfirmMailOtpResponse)?.hash ?: (data as? ConfirmUpdateMasterpassPhoneOtpResponse)?.hash
    setResult(Activity.RESULT_OK, Intent().putExtra(name, hash))
    finish()
}

/** The payment-phone OTP is done: the activity returns RESULT_OK. */
fun Fragment.handleAddOtpToCardResponse(response: Any?) {
    if ((response as? BaseResponseModel<*>)?.isSuccessful == true) requireActivity().run { setResult(Activity.RESULT_OK); finish() }
}

/** Register/resend: success runs onSuccess; a failure shows the server message. */
fun Fragment.handleNewApiResponse(response: Any?, onSuccess: () -> Unit) = handleOtpConfirmResponse(response, onSuccess)
