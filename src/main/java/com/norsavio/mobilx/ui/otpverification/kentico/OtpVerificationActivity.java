/*
 * Hosts the one-time-code verification fragment and hands it the launching intent's phone number,
 * registration request, code type and hash extras. initViews stores the OTP_TYPE extra in otpType,
 * and initTopBar switches on it. The three change-phone-number types get a right-hand top bar
 * button that closes the screen and a dark orange background. Every other type, including an empty
 * one, gets a left button that acts as back. Because initTopBar reads otpType, its choice depends
 * on initViews having stored the extra first. reload reports success to the launcher by finishing
 * with RESULT_OK.
 */
package com.norsavio.mobilx.ui.otpverification.kentico;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ui.base.BaseActivity;

import app.binding.ActivityOtpVerificationBinding;

import com.norsavio.mobilx.model.RegisterUserRequest;
import com.norsavio.mobilx.utils.AppTopBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.account.AccountController;
import app.account.Reloadable;

import tr.com.opet.otobilim.R;

public final class OtpVerificationActivity extends BaseActivity implements Reloadable {

    /**
     * Starts as an empty string rather than null, because a Java switch on a null String throws
     * NullPointerException; an empty value simply reaches the default branch.
     */
    private String otpType = "";

    @Override
    public Class<AccountController> getViewModelClass() {
        return AccountController.class;
    }

    @Override
    public void initTopBar(@Nullable Integer currentId) {

        switch (otpType) {

            case "OTP_TYPE_CHANGE_PHONE_NUMBER_MAIL":
            case "OTP_TYPE_CONFIRM_CHANGE_PHONE_NUMBER":
            case "OTP_TYPE_CONFIRM_MASTERPASS_CHANGE_PHONE_NUMBER":
                AppTopBar appTopBar = ((ActivityOtpVerificationBinding) getBinding()).topBar;
                String changePhoneNumber = getString(R.string.Profile_Label_ChangePhoneNumber);
                Intrinsics.checkNotNullExpressionValue(changePhoneNumber, "getString(R.string.Profi…_Label_ChangePhoneNumber)");
                // The button finishes without calling setResult, so the launcher receives
                // RESULT_CANCELED rather than a completed verification.
                appTopBar.setRightButton(changePhoneNumber, new Function0() {
                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }

                    public final void execute() {
                        finish();
                    }
                });

                ((ActivityOtpVerificationBinding) getBinding()).container.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_orange));
                break;

            // Covers every other code type, including the empty string left when the OTP_TYPE
            // extra is absent.
            default:
                ((ActivityOtpVerificationBinding) getBinding()).topBar.setLeftButton(
                        getString(R.string.Onboarding_Title_Label_SmsConfirmation),
                        R.color.brand_orange,
                        new Function0() {
                            @Override
                            public Object invoke() {
                                execute();
                                return Unit.INSTANCE;
                            }

                            public final void execute() {
                                // Going through the dispatcher lets any registered back callbacks
                                // run before the activity's own back handling.
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        });
        }
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    public void reload() {
        // The launcher treats RESULT_OK as a completed verification.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initViews() {

        // Missing extras come back as null and are passed to the fragment unchanged; only otpType
        // is normalised.
        String phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
        RegisterUserRequest registerRequest = getIntent().getParcelableExtra("REGISTER_REQUEST");

        otpType = getIntent().getStringExtra("OTP_TYPE");
        // getStringExtra returns null when the key is missing; the empty string keeps initTopBar's
        // switch from throwing.
        if (otpType == null) {
            otpType = "";
        }

        String emailHash = getIntent().getStringExtra("EMAIL_HASH");
        String mpHash = getIntent().getStringExtra("MASTERPASS_MANAGER_HASH");
        String mpToken = getIntent().getStringExtra("CHANGE_PHONE_NUMBER_HASH");

        // The fragment manager restores the fragment after recreation, so adding only into an
        // empty container avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, OtpVerificationFragment.Companion.newInstance(phoneNumber, registerRequest, otpType, mpHash, emailHash, mpToken))
                .commit();
        }

    }

    @Override
    public ActivityOtpVerificationBinding createBinding() {
        // BaseActivity receives this inflated binding, and getBinding later returns it, so
        // initTopBar's cast to this binding type relies on it.
        ActivityOtpVerificationBinding inflate = ActivityOtpVerificationBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
