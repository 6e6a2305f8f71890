/*
 * Handles the presenter's response to the phone update request. A failed response shows its
 * message and a response requiring a reset shows a fixed alert. Otherwise the confirm OTP is
 * started through the activity's confirmOtpLauncher, passing the typed number, the email hash and
 * the returned change hash. The activity's root view is hidden until handleConfirmResult closes
 * the screen or shows an error.
 */
package com.norsavio.mobilx.ui.changephoneno;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.norsavio.mobilx.model.UpdateNumberPhoneOtpResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import app.binding.ChangePhoneBinding;

import app.ui.AlertDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

final class UpdateNumberCallback extends Lambda implements Function1 {
    final ChangePhoneNumberActivity activity;
    /**
     * Kept so the confirm intent carries the number typed at send time; it is re-read when the
     * response arrives.
     */
    final ChangePhoneBinding binding;

    UpdateNumberCallback(ChangePhoneNumberActivity activity, ChangePhoneBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    public final void handleUpdateResponse(BaseResponseModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.isSuccessful()) {
            String message = it.getMessage();
            // Throws NullPointerException if a failed response has no message, so no alert is
            // shown.
            Intrinsics.checkNotNull(message);
            AlertDialogsKt.showErrorAlertText((Context)this.activity, message);
        } else if (((UpdateNumberPhoneOtpResponse)it.getData()).getHasRequiredReset()) {
            Context context = (Context)this.activity;
            String resetMessage = this.activity.getString(R.string.Profile_Alert_PhoneOtp_ResetRequired);
            Intrinsics.checkNotNullExpressionValue(resetMessage, "getString(R.string.Profi…t_PhoneOtp_ResetRequired)");
            AlertDialogsKt.showErrorAlertText(context, resetMessage);
        } else {
            ActivityResultLauncher launcher = ChangePhoneNumberActivity.getConfirmOtpLauncher(this.activity);
            Intent intent = new Intent((Context)this.activity, OtpVerificationActivity.class);
            ChangePhoneBinding phoneBinding = this.binding;
            ChangePhoneNumberActivity changeActivity = this.activity;
            intent.putExtra("OTP_TYPE", "OTP_TYPE_CONFIRM_CHANGE_PHONE_NUMBER");
            intent.putExtra("PHONE_NUMBER", phoneBinding.phoneInputLayout.getPhoneText());
            // This is the same email hash that went into the update request, so both steps use the
            // one mail OTP result.
            intent.putExtra("EMAIL_HASH", changeActivity.getEmailHash());
            intent.putExtra("CHANGE_PHONE_NUMBER_HASH", ((UpdateNumberPhoneOtpResponse)it.getData()).getHash());
            launcher.launch(intent);
            // Hidden while the confirm OTP runs. handleConfirmResult never shows it again, so
            // after an error alert the form stays hidden.
            AppExtensionsKt.getRootView(this.activity).setVisibility(View.GONE);
        }

    }

    @Override
    public Object invoke(Object response) {
        this.handleUpdateResponse((BaseResponseModel)response);
        return Unit.INSTANCE;
    }
}
