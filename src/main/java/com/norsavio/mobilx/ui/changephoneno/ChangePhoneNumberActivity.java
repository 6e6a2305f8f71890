/*
 * Runs a phone-number change as a chain of OTP screens and then a server update. The constructor
 * registers three result launchers. initViews hides the screen and starts either the masterpass
 * OTP or the mail OTP. A successful OTP result shows the form and binds phone validation. The
 * apply button sends the typed number with the stored email hash to the presenter, and
 * UpdateNumberCallback either shows an alert or starts the confirm OTP. handleConfirmResult then
 * ends the screen or shows the returned message. The launchers, emailHash and phoneNumber are the
 * state these steps share.
 */
package com.norsavio.mobilx.ui.changephoneno;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import ui.base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.model.UpdateAndDeleteNumberPhoneOtpRequest;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.UserSession;

import app.binding.ChangePhoneBinding;

import app.ui.AlertDialogsKt;

import presenters.ChangePhonePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import tr.com.opet.otobilim.R;

public final class ChangePhoneNumberActivity extends BaseActivity {
    /**
     * Set only in handleMailResult and null until then. It also stays null when the mail OTP
     * returned no data. The apply click and UpdateNumberCallback both read it through
     * getEmailHash.
     */
    private String emailHash;
    /**
     * Replaced in initViews by the PHONE_NUMBER extra, so it can become null if the starting
     * intent lacks that extra.
     */
    private String phoneNumber = "";
    /**
     * Not assigned anywhere in this class; getPreferences throws if it is still null when read.
     */
    public SharedPreferences preferences;

    /**
     * masterpassOtpLauncher, mailOtpLauncher and confirmOtpLauncher each start
     * OtpVerificationActivity. Each hands its result to the static handler named after it.
     */
    private ActivityResultLauncher masterpassOtpLauncher;
    private ActivityResultLauncher mailOtpLauncher;
    private ActivityResultLauncher confirmOtpLauncher;

    /**
     * Registration happens in the constructor, so it runs before the activity reaches STARTED,
     * which AndroidX requires for registerForActivityResult.
     */
    public ChangePhoneNumberActivity() {
        ActivityResultLauncher registerForActivityResult = this.registerForActivityResult((ActivityResultContract) (new ActivityResultContracts.StartActivityForResult()), (ActivityResultCallback) (new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                handleMasterpassResult(ChangePhoneNumberActivity.this, result);
            }
        }));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…)\n            }\n        }");
        masterpassOtpLauncher = registerForActivityResult;
        registerForActivityResult = this.registerForActivityResult((ActivityResultContract) (new ActivityResultContracts.StartActivityForResult()), (ActivityResultCallback) (new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                handleMailResult(ChangePhoneNumberActivity.this, result);
            }
        }));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…)\n            }\n        }");
        mailOtpLauncher = registerForActivityResult;
        registerForActivityResult = this.registerForActivityResult((ActivityResultContract) (new ActivityResultContracts.StartActivityForResult()), (ActivityResultCallback) (new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                handleConfirmResult(ChangePhoneNumberActivity.this, result);
            }
        }));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…}\n            }\n        }");
        confirmOtpLauncher = registerForActivityResult;
    }

    @Override
    public void initTopBar(Integer bottomNavigationId) {
        AppTopBar topBar = ((ChangePhoneBinding) this.getBinding()).topBar;
        String title = this.getString(R.string.Profile_Label_ChangePhoneNumber);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Profi…_Label_ChangePhoneNumber)");
        topBar.setRightButton(title,
                new Function0() {
                    @Override
                    public Object invoke() {
                        ChangePhoneNumberActivity.this.finish();
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    protected void initViews() {
        final ChangePhoneBinding binding = (ChangePhoneBinding) this.getBinding();
        // The form stays hidden while the first OTP screen is open. handleMasterpassResult and
        // handleMailResult make it visible only after a successful OTP.
        AppExtensionsKt.getRootView(this).setVisibility(View.GONE);
        ArrayList roles = UserSession.INSTANCE.getLoginRoles(this);
        // May be null. Intrinsics.areEqual below then treats it as differing from any non-empty
        // stored company number.
        this.phoneNumber = this.getIntent().getStringExtra("PHONE_NUMBER");
        // Only a FleetManager with a stored company number that differs from the PHONE_NUMBER
        // extra gets the extra masterpass step first. For example, stored X and extra Y go to the
        // masterpass OTP, and stored X with extra X goes straight to the mail OTP.
        if (roles.contains("FleetManager")) {
            // The default "" makes a missing key behave like an empty number, which sends the flow
            // down the mail-only branch.
            String myPhoneNumber = getPreferences().getString("SEL_COMPANY_PHONE_NUMBER", "");
            Intrinsics.checkNotNull(myPhoneNumber);
            boolean isEmpty;
            if (myPhoneNumber.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (!isEmpty && !Intrinsics.areEqual(this.phoneNumber, myPhoneNumber)) {
                ActivityResultLauncher launcher = this.masterpassOtpLauncher;
                Intent intent = new Intent(this, OtpVerificationActivity.class);
                intent.putExtra("OTP_TYPE", "OTP_TYPE_CONFIRM_MASTERPASS_CHANGE_PHONE_NUMBER");
                // The masterpass OTP goes to the stored company number, not to the number passed
                // in the intent.
                intent.putExtra("PHONE_NUMBER", myPhoneNumber);
                launcher.launch(intent);
            } else {
                ActivityResultLauncher launcher = this.mailOtpLauncher;
                Intent intent = new Intent(this, OtpVerificationActivity.class);
                intent.putExtra("OTP_TYPE", "OTP_TYPE_CHANGE_PHONE_NUMBER_MAIL");
                intent.putExtra("PHONE_NUMBER", this.phoneNumber);
                launcher.launch(intent);
            }
        } else {
            // Users without the FleetManager role always start with the mail OTP for the number
            // from the intent.
            ActivityResultLauncher launcher = this.mailOtpLauncher;
            Intent intent = new Intent(this, OtpVerificationActivity.class);
            intent.putExtra("OTP_TYPE", "OTP_TYPE_CHANGE_PHONE_NUMBER_MAIL");
            intent.putExtra("PHONE_NUMBER", this.phoneNumber);
            launcher.launch(intent);
        }

        MaterialButton applyButton = binding.applyButton;
        Intrinsics.checkNotNullExpressionValue(applyButton, "btnApply");
        AppExtensionsKt.setOnClick(applyButton,
                (Function0) (new Function0() {
                    @Override
                    public Object invoke() {
                        // updateApplyButton decides from phone validity alone; the request is sent
                        // only when the field is valid.
                        if (applyUpdateState(ChangePhoneNumberActivity.this, true)) {
                            ChangePhonePresenter presenter = getPresenter(ChangePhoneNumberActivity.this);
                            String phone = binding.phoneInputLayout.getPhoneText();
                            String hashCode = getEmailHash();
                            // Throws NullPointerException when emailHash is null, for example when
                            // the mail OTP returned RESULT_OK without data.
                            Intrinsics.checkNotNull(hashCode);
                            UpdateAndDeleteNumberPhoneOtpRequest request = new UpdateAndDeleteNumberPhoneOtpRequest(phone, hashCode);

                            // The response comes back to UpdateNumberCallback, which holds this
                            // activity and binding so it can launch the confirm OTP.
                            presenter.updatePhoneNumber(request,
                                    new UpdateNumberCallback(ChangePhoneNumberActivity.this, binding));
                        }
                        return Unit.INSTANCE;
                    }
                }));
    }

    /**
     * On success the mail OTP is chained with the masterpass hash, which
     * is null if the result carried no data; on cancel the whole flow ends.
     */
    private static final void handleMasterpassResult(ChangePhoneNumberActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // The hash is null when the result had no data, and null is then put into the extra
            // unchanged.
            String confirmUpdateNumberMasterpassOtpHash = data != null ? data.getStringExtra("Confirm_Update_Number_Masterpass_Otp_Hash") : null;
            ActivityResultLauncher launcher = activity.mailOtpLauncher;
            Intent intent = new Intent(activity, OtpVerificationActivity.class);
            intent.putExtra("OTP_TYPE", "OTP_TYPE_CHANGE_PHONE_NUMBER_MAIL");
            intent.putExtra("PHONE_NUMBER", activity.phoneNumber);
            intent.putExtra("MASTERPASS_MANAGER_HASH", confirmUpdateNumberMasterpassOtpHash);
            launcher.launch(intent);
            // The form is shown and validation bound while the mail OTP is still being launched.
            // handleMailResult does both again when that OTP succeeds.
            AppExtensionsKt.getRootView(activity).setVisibility(View.VISIBLE);
            activity.observePhoneInput();
        } else {
            activity.finish();
        }

    }

    /**
     * Called after each successful OTP step. It starts with the apply button disabled.
     * PhoneFieldCallback validates the field, and each validation pass re-runs updateApplyButton
     * to enable or disable the button.
     */
    private final void observePhoneInput() {
        final ChangePhoneBinding binding = (ChangePhoneBinding) this.getBinding();
        MaterialButton applyButton = binding.applyButton;
        Intrinsics.checkNotNullExpressionValue(applyButton, "btnApply");
        AppExtensionsKt.disableButton(applyButton);
        Function2 validator = (Function2) PhoneFieldCallback.INSTANCE;
        Function0 onValidated = (Function0) (new Function0() {
            @Override
            public Object invoke() {
                updateApplyButton(false);
                return Unit.INSTANCE;
            }
        });
        binding.phoneInputLayout.bindValidation((Function2) validator, (Function0) onValidated);
    }

    /**
     * RESULT_OK ends this screen with RESULT_OK for its caller. Any other result either finishes
     * when FINISH_PROCESS is true, or stays open and shows MESSAGE_TEXT if one was sent.
     */
    private static final void handleConfirmResult(ChangePhoneNumberActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Intent data = result.getData();
            // This is null when there is no data, and Intrinsics.areEqual(null, true) is false. A
            // cancelled result without data therefore leaves the screen open with no alert.
            Boolean finishProcess = data != null ? data.getBooleanExtra("FINISH_PROCESS", false) : null;
            if (Intrinsics.areEqual(finishProcess, true)) {
                activity.finish();
            } else {
                data = result.getData();
                if (data != null) {
                    String messageText = data.getStringExtra("MESSAGE_TEXT");
                    if (messageText != null) {
                        AlertDialogsKt.showErrorAlertText(activity, messageText);
                    }
                }
            }
        }

    }

    /**
     * Success stores the mail hash that later goes into both the update request and the confirm
     * OTP intent; any other result closes the activity.
     */
    private static final void handleMailResult(ChangePhoneNumberActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            activity.emailHash = data != null ? data.getStringExtra("Confirm_Update_Number_Mail_Otp_Hash") : null;
            AppExtensionsKt.getRootView(activity).setVisibility(View.VISIBLE);
            activity.observePhoneInput();
        } else {
            activity.finish();
        }

    }

    /**
     * Enables the apply button exactly when phoneInputLayout.isValid() is true. It hides the
     * keyboard only in that case and returns the same validity.
     */
    private final boolean updateApplyButton(final boolean value) {
        ChangePhoneBinding inputBinding = (ChangePhoneBinding) this.getBinding();
        boolean valid = false;
        boolean phoneValid = inputBinding.phoneInputLayout.isValid();
        ChangePhoneBinding buttonBinding = (ChangePhoneBinding) this.getBinding();
        MaterialButton applyButton = buttonBinding.applyButton;
        Intrinsics.checkNotNullExpressionValue(applyButton, "binding.btnApply");
        AppExtensionsKt.setButtonEnabled(applyButton, phoneValid);
        if (phoneValid) {
            valid = true;
        }

        if (valid) {
            AppExtensionsKt.hideKeyboard(this);
        }

        return valid;
    }

    @Override
    public Class getViewModelClass() {
        return ChangePhonePresenter.class;
    }


    public final String getEmailHash() {
        return this.emailHash;
    }

    public final SharedPreferences getPreferences() {
        // Throws UninitializedPropertyAccessException through the Kotlin runtime when preferences
        // was never assigned, rather than returning null.
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
        }

        return preferences;
    }

    @Override
    public ChangePhoneBinding createBinding() {
        // getBinding() is cast to ChangePhoneBinding throughout this class, which relies on this
        // inflation.
        ChangePhoneBinding binding = ChangePhoneBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    /**
     * Static accessors that give the click lambda and UpdateNumberCallback access to the private
     * launcher and methods.
     */
    public static final ActivityResultLauncher getConfirmOtpLauncher(ChangePhoneNumberActivity activity) {
        return activity.confirmOtpLauncher;
    }


    public static final boolean applyUpdateState(ChangePhoneNumberActivity activity, boolean bool) {
        return activity.updateApplyButton(bool);
    }

    public static final ChangePhonePresenter getPresenter(ChangePhoneNumberActivity activity) {
        return (ChangePhonePresenter) activity.getViewModel();
    }
}
