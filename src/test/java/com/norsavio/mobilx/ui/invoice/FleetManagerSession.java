package com.norsavio.mobilx.ui.invoice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import api.ApiService;
import app.di.contracts.ApiProvider;

import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.ConfirmOtpRequest;
import com.norsavio.mobilx.model.ConfirmOtpResponse;
import com.norsavio.mobilx.model.LoginRequest;
import com.norsavio.mobilx.utils.MobileUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandInRule;

/**
 * Logs the seed data's fleet manager (5321112233, company C0000501) in against the backend
 * stand-in through the app's own API client and OTP calls, and selects the company as the main
 * screen does; waits for the screens' requests.
 */
public final class FleetManagerSession {
    public static final String PHONE = "5321112233";

    private FleetManagerSession() {
    }

    public static ApiService login() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = MobileUtils.Companion.getSessionPrefs(app);
        ApiProvider provider = new ApiProvider();
        okhttp3.Interceptor auth = provider.createAuthInterceptor(app, prefs, "Test");
        ApiService plain = provider.createAppApi(provider.createLoggingInterceptor(), auth);
        ApiService api = provider.createAppApiWithoutPinning(app, auth, provider.createLoggingInterceptor(),
                provider.createRefreshTokenAuthenticator(app, plain));
        api.requestOtp(new LoginRequest(PHONE)).blockingGet();
        ConfirmOtpResponse tokens = api.confirmOtp(new ConfirmOtpRequest(BackendStandInRule.lastOtp(PHONE), PHONE)).blockingGet().getData();
        app.saveTokens(tokens.getAccessToken(), tokens.getRefreshToken());
        App.setCurrentRole("FleetManager");
        // FileProvider keeps its path roots in a static cache; each Robolectric test has its own files dir.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        prefs.edit().putString("SEL_COMPANY_CUSTOMER_CODE", "C0000501").putString("SEL_TURPAK_CUSTOMER_CODE", "T0000501").commit();
        return api;
    }

    /** Runs the main looper until the condition holds (the answers arrive on the io scheduler). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 200 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            done = condition.getAsBoolean();
        }
        assertTrue(done);
    }

    /** Taps a view after the one-second debounce of the app's click listeners has passed. */
    public static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        view.performClick();
    }
}
