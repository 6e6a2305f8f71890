/*
 * Runs account deletion as two chained OTP checks and shows no screen of its own. initViews hides
 * the root view and starts the mail OTP screen through mailOtpLauncher. When that returns
 * RESULT_OK, handleMailOtpResult keeps the returned hash in confirmMailOtpHash and starts the
 * phone OTP screen through phoneOtpLauncher, passing that hash and the stored phone number.
 * handlePhoneOtpResult sets RESULT_OK for the caller only when the phone step also succeeds. Any
 * other outcome of either step just finishes.
 */
package com.norsavio.mobilx.ui.deleteaccount;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.DeleteAccountBinding;
import app.deleteaccount.DeleteAccountViewModel;

import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseActivity;

public final class DeleteAccountActivity extends BaseActivity {
    /**
     * Read only through getPrefs, which throws when this has not been set. It is first needed when
     * the mail step succeeds.
     */
    public SharedPreferences prefs;
    private ActivityResultLauncher mailOtpLauncher;
    private ActivityResultLauncher phoneOtpLauncher;
    /**
     * Filled from the mail OTP result and passed as EMAIL_HASH to the phone step. It is null when
     * the result carried no data.
     */
    private String confirmMailOtpHash;

    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // This throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    @Override
    public DeleteAccountBinding createBinding() {
        DeleteAccountBinding inflate = DeleteAccountBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    /**
     * Both launchers are registered in the constructor because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    public DeleteAccountActivity() {
        ActivityResultLauncher mailOtpLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            handleMailOtpResult(this, (ActivityResult) result);
        });
        Intrinsics.checkNotNullExpressionValue(mailOtpLauncher, "registerForActivityResul\u2026 finish()\n        }\n    }");
        this.mailOtpLauncher = mailOtpLauncher;
        ActivityResultLauncher phoneOtpLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            handlePhoneOtpResult(this, (ActivityResult) result);
        });
        Intrinsics.checkNotNullExpressionValue(phoneOtpLauncher, "registerForActivityResul\u2026 finish()\n        }\n    }");
        this.phoneOtpLauncher = phoneOtpLauncher;
    }

    // A confirmed mail OTP leads on to the phone OTP step.
    private static final void handleMailOtpResult(DeleteAccountActivity deleteAccountActivity, ActivityResult activityResult) {
        DeleteAccountActivity this$0 = deleteAccountActivity;
        // Any code other than RESULT_OK, including a cancel, finishes with no result set.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            this$0.confirmMailOtpHash = data != null ? data.getStringExtra("CONFIRM_MAIL_OTP_HASH") : null;
            ActivityResultLauncher launcher = this$0.phoneOtpLauncher;
            Intent intent = new Intent(this$0, OtpVerificationActivity.class);
            DeleteAccountActivity activity = this$0;
            intent.putExtra("EMAIL_HASH", activity.confirmMailOtpHash);
            intent.putExtra("OTP_TYPE", "OTP_TYPE_CONFIRM_DELETE_ACCOUNT_PHONE");
            // Falls back to an empty string when no phone number is stored.
            intent.putExtra("PHONE_NUMBER", activity.getPrefs().getString("USER_PHONE_NUMBER", ""));
            launcher.launch(intent);
            return;
        }
        this$0.finish();
    }

    private static final void handlePhoneOtpResult(DeleteAccountActivity deleteAccountActivity, ActivityResult activityResult) {
        DeleteAccountActivity this$0 = deleteAccountActivity;
        // Only this path reports success to the caller. A failed or cancelled phone step finishes
        // without setting a result, so the caller gets the default RESULT_CANCELED.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            this$0.setResult(Activity.RESULT_OK);
            this$0.finish();
            return;
        }
        this$0.finish();
    }

    @Override
    public Class getViewModelClass() {
        return DeleteAccountViewModel.class;
    }

    @Override
    public void initTopBar(Integer titleRes) {
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    protected void initViews() {
        // The root stays hidden so that only the OTP screens are ever seen.
        AppExtensionsKt.getRootView(this).setVisibility(View.GONE);
        // The first step sends only OTP_TYPE, with no hash or phone number.
        ActivityResultLauncher launcher = this.mailOtpLauncher;
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        intent.putExtra("OTP_TYPE", "OTP_TYPE_DELETE_ACCOUNT_MAIL");
        launcher.launch(intent);
    }
}
