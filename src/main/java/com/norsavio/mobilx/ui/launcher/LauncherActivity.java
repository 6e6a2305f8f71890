/*
 * Entry screen with a login button and a register button, each of which starts HubActivity with an
 * INITIAL_TAB extra: 0 for login and 1 for register. The overrides give BaseActivity its view
 * model class and the inflated LauncherBinding, and initViews attaches the two click actions. The
 * top bar and recaptcha hooks are empty. onCreate sets the window flags before passing control to
 * the base class.
 */
package com.norsavio.mobilx.ui.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import ui.base.BaseActivity;

import app.binding.LauncherBinding;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.ui.hub.HubActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import launcher.LauncherViewModel;

public final class LauncherActivity extends BaseActivity {
    @Override
    public Class getViewModelClass() {
        return LauncherViewModel.class;
    }

    @Override
    public void initTopBar(Integer titleResId) {
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    protected void initViews() {
        // The binding is cast to LauncherBinding, the type that createBinding returns. The null
        // check stops at once, naming the view, if the layout has no login button.
        MaterialButton materialButton = ((LauncherBinding) getBinding()).loginButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnLauncherLogin");

        // Opens the hub on its login tab
        final class LoginClickAction extends Lambda implements Function0 {
            /**
             * The arity of 0 passed to Lambda matches Function0, which is the type setOnClick
             * takes.
             */
            LoginClickAction() {
                super(0);
            }

            public final void openHubLoginTab() {
                startActivity(new Intent(LauncherActivity.this, HubActivity.class).putExtra("INITIAL_TAB", 0));
            }

            /**
             * Function0 must return a value, so invoke does the work and then returns
             * Unit.INSTANCE.
             */
            @Override
            public Object invoke() {
                openHubLoginTab();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(materialButton, new LoginClickAction());
        MaterialButton materialButton2 = ((LauncherBinding) getBinding()).registerButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "btnLauncherRegister");

        // Opens the hub on its register tab
        final class RegisterClickAction extends Lambda implements Function0 {
            RegisterClickAction() {
                super(0);
            }

            public final void openHubRegisterTab() {
                // The only difference from the login action is the tab index, which is 1 here
                // instead of 0.
                startActivity(new Intent(LauncherActivity.this, HubActivity.class).putExtra("INITIAL_TAB", 1));
            }

            @Override
            public Object invoke() {
                openHubRegisterTab();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(materialButton2, new RegisterClickAction());
    }

    @Override
    public LauncherBinding createBinding() {
        LauncherBinding launcherBinding = LauncherBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(launcherBinding, "inflate(layoutInflater)");
        return launcherBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen without a title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must be called before any content view is added, so both window
        // calls come before super.onCreate.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
    }
}
