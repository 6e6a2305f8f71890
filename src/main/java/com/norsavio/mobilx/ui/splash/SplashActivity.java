/*
 * Chains three backend loads and then a route: loadSsl starts loadSettings from inside its
 * callback, loadSettings starts loadLocalization, and loadLocalization calls route. Each step
 * begins only after the previous callback has stored its data. The next screen therefore opens
 * only once the SSL list, the settings and the strings are all in place. initViews either starts
 * this chain or shows one of the two blocking alerts instead. In the alert case nothing is loaded
 * and the screen does not move on.
 */
package com.norsavio.mobilx.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import ui.base.BaseActivity;

import app.binding.SplashBinding;
import app.settings.SettingsController;
import app.ui.AlertDialogsKt;
import app.ui.LocaleSettings;

import com.google.gson.Gson;
import com.norsavio.mobilx.model.GetLocalizationResponse;
import com.norsavio.mobilx.model.GetSettingsResponse;
import com.norsavio.mobilx.ui.launcher.LauncherActivity;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.onboarding.OnBoardingActivity;
import com.norsavio.mobilx.utils.UserSession;

import dev.b3nedikt.restring.Restring;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

/**
 * Launcher screen. Loads the SSL list, the settings and the localized texts from the backend and
 * stores them under the keys the rest of the app reads, then opens MainActivity for a logged-in
 * user, OnBoardingActivity on the first run and LauncherActivity otherwise. App.restartWithFlag
 * starts it with APP_LOCKED or APP_VERSION_FAILED; then it only shows that blocking alert.
 */
public final class SplashActivity extends BaseActivity {
    /**
     * Each load callback writes through this field, so it must be assigned before initViews runs
     * loadSsl.
     */
    public SharedPreferences preferences;

    @Override
    public Class getViewModelClass() {
        return SettingsController.class;
    }

    @Override
    public void initTopBar(Integer titleResId) {
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    public SplashBinding createBinding() {
        SplashBinding splashBinding = SplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(splashBinding, "inflate(layoutInflater)");
        return splashBinding;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // APP_LOCKED is checked first, so it wins when both extras are set. In either alert case
        // the load chain never starts and route is never reached.
        if (intent.getBooleanExtra("APP_LOCKED", false)) {
            showBlockingAlert(R.string.Splash_Alert_AppLocked);
        } else if (intent.getBooleanExtra("APP_VERSION_FAILED", false)) {
            showBlockingAlert(R.string.Splash_Alert_AppVersionFailed);
        } else {
            loadSsl();
        }
    }

    private void showBlockingAlert(int messageRes) {
        // Only the message differs between the two blocking cases. Nothing after the alert routes
        // onward from here.
        AlertDialogsKt.showBottomSheetAlert(this, 2, false, Boolean.FALSE, R.string.Common_Title_Inform,
                getString(messageRes), null, false, false, R.string.Common_Button_Continue,
                R.string.Common_Button_Cancel, null, null);
    }

    private SettingsController getController() {
        return (SettingsController) getViewModel();
    }

    private void loadSsl() {
        getController().getSsl(sslList -> {
            // The list is stored as a Gson JSON string, so readers of SSL_LIST must deserialize it
            // with a matching type. apply() updates the in-memory preferences at once and writes
            // to disk later, so the next step already sees the value.
            preferences.edit().putString("SSL_LIST", new Gson().toJson(sslList)).apply();
            loadSettings();
            return Unit.INSTANCE;
        });
    }

    private void loadSettings() {
        getController().getSettings(data -> {
            GetSettingsResponse settings = (GetSettingsResponse) data;
            // All six values go through one editor and one apply(), so they are written together.
            // File upload settings are stored as JSON, like the SSL list.
            preferences.edit()
                    .putFloat("PROVISION_PERCENTAGE", settings.getProvisionPercentage())
                    .putInt("MIN_PURCHASE_LIMIT", settings.getMinPurchaseLimit())
                    .putInt("UI_MAX_LIMIT", settings.getUiMaxLimit())
                    .putInt("UI_MONTH_LIMIT", settings.getUiMonthLimit())
                    .putString("FILE_UPLOAD_SETTINGS", new Gson().toJson(settings.getFileUploadSettings()))
                    .putString("SSL_PUBLIC_KEY", settings.getSslPublicKey())
                    .apply();
            loadLocalization();
            return Unit.INSTANCE;
        });
    }

    private void loadLocalization() {
        getController().getLocalization(data -> {
            Map<String, String> strings = new HashMap<>();
            // If a key appears twice, the later item overwrites the earlier one in the map. An
            // empty item list registers an empty map.
            for (GetLocalizationResponse.LocalizationItem item : ((GetLocalizationResponse) data).getItems()) {
                strings.put(item.getKey(), item.getValue());
            }
            // The strings are registered only for the app's current locale tag. Texts for any
            // other locale are not touched.
            Restring.putStrings(Locale.forLanguageTag(LocaleSettings.getCurrentLocale()), strings);
            route();
            return Unit.INSTANCE;
        });
    }

    private void route() {
        Class<?> next;
        // A logged-in user goes to the main screen even if FIRST_TIME is still set. FIRST_TIME
        // defaults to true when absent, so a fresh install without a session lands on onboarding.
        if (UserSession.INSTANCE.isLoggedIn(this)) {
            next = MainActivity.class;
        } else if (getSharedPreferences("app.device.prefs", Context.MODE_PRIVATE).getBoolean("FIRST_TIME", true)) {
            next = OnBoardingActivity.class;
        } else {
            next = LauncherActivity.class;
        }
        startActivity(new Intent(this, next));
        // finish() removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
