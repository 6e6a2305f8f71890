package com.norsavio.mobilx.ui.vehicle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.ConfirmOtpRequest;
import com.norsavio.mobilx.model.ConfirmOtpResponse;
import com.norsavio.mobilx.model.LoginRequest;
import com.norsavio.mobilx.utils.MobileUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiService;
import app.di.contracts.ApiProvider;
import okhttp3.Authenticator;
import org.robolectric.shadows.ShadowSystemClock;
import standin.backend.BackendStandInRule;

/**
 * Signs a seeded user in against the backend stand-in (OTP request, the code from its log, token
 * confirm) with the app's own API client as the fleet manager of the seeded company, and waits for the app's
 * requests to come back on the main looper.
 */
public final class StandInSession {
    public static final String OWNER = "5321112233";
    public static final String CUSTOMER_CODE = "C0000501";

    private StandInSession() {
    }

    public static ApiService signIn(String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = MobileUtils.Companion.getSessionPrefs(context);
        ApiProvider provider = new ApiProvider();
        ApiService api = provider.createAppApiWithoutPinning(context, provider.createAuthInterceptor(context, prefs, "test"),
                provider.createLoggingInterceptor(), Authenticator.NONE);
        api.requestOtp(new LoginRequest(phone)).blockingGet();
        ConfirmOtpResponse tokens = api.confirmOtp(new ConfirmOtpRequest(BackendStandInRule.lastOtp(phone), phone)).blockingGet().getData();
        ((App) context).saveTokens(tokens.getAccessToken(), tokens.getRefreshToken());
        prefs.edit().putString("SEL_COMPANY_CUSTOMER_CODE", CUSTOMER_CODE).commit();
        App.setCurrentRole("FleetManager");
        return api;
    }

    /** A tap as the user makes it: after the debounce window of the app's click listener. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
