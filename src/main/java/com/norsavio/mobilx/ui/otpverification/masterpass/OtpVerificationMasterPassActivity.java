/*
 * Hosts the MasterPass code verification fragment under a top bar whose left button behaves like
 * back. When verification succeeds, reload finishes with RESULT_OK and copies the OTP_PROCESS_TYPE
 * extra from the launching intent into the result. OrderAmountActivity.handleOtpResult reads that
 * extra and continues with the matching collection update. Without the extra, that handler does
 * nothing.
 */
package com.norsavio.mobilx.ui.otpverification.masterpass;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import ui.base.BaseActivity;

import app.binding.ActivityOtpMasterPassVerificationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import masterpassotp.OtpVerificationMasterPassController;

import app.account.Reloadable;

import tr.com.opet.otobilim.R;

public final class OtpVerificationMasterPassActivity extends BaseActivity implements Reloadable {

    @Override
    public Class<OtpVerificationMasterPassController> getViewModelClass() {
        return OtpVerificationMasterPassController.class;
    }

    @Override
    public void initTopBar(@Nullable Integer currentId) {
        ((ActivityOtpMasterPassVerificationBinding) getBinding()).topBar.setLeftButton(
                getString(R.string.Onboarding_Title_Label_SmsConfirmation),
                R.color.brand_orange,
                new Function0() {
                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }

                    public final void execute() {
                        // Routes back through the dispatcher so registered callbacks get the press
                        // first.
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                });
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    public void reload() {
        Intent resultIntent = new Intent();
        // If the launcher set no OTP_PROCESS_TYPE, the copied value is null, and
        // OrderAmountActivity ignores the result even though it is RESULT_OK.
        resultIntent.putExtra("OTP_PROCESS_TYPE", this.getIntent().getStringExtra("OTP_PROCESS_TYPE"));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void initViews() {
        // Adds the fragment only into an empty container, so a fragment restored after recreation
        // is not duplicated.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, OtpVerificationMasterPassFragment.Companion.newInstance()).commit();
        }
    }

    @Override
    public ActivityOtpMasterPassVerificationBinding createBinding() {
        ActivityOtpMasterPassVerificationBinding inflate = ActivityOtpMasterPassVerificationBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
