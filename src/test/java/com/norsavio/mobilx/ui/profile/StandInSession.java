package com.norsavio.mobilx.ui.profile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.di.contracts.ApiProvider;
import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.ConfirmOtpRequest;
import com.norsavio.mobilx.model.ConfirmOtpResponse;
import com.norsavio.mobilx.model.LoginRequest;
import com.norsavio.mobilx.utils.MobileUtils;
import java.util.function.BooleanSupplier;
import okhttp3.Authenticator;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendStandInRule;

/**
 * Test helper for the screens behind the login: signs a seeded user of the backend stand-in in
 * with its SMS code (Auth/RequestOtp, Auth/ConfirmOtp through the app's own client and headers)
 * and stores the tokens, role and company as the OTP screen and the company picker do.
 */
public final class StandInSession {
    private StandInSession() {
    }

    public static ApiService api() {
        App app = (App) RuntimeEnvironment.getApplication();
        ApiProvider provider = new ApiProvider();
        return provider.createAppApiWithoutPinning(app,
                provider.createAuthInterceptor(app, MobileUtils.getSessionPrefs(app), "test"),
                provider.createLoggingInterceptor(), Authenticator.NONE);
    }

    public static ApiService login(String phone, String role, int customerId) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ApiService api = api();
        api.requestOtp(new LoginRequest(phone)).blockingGet();
        ConfirmOtpResponse tokens = api.confirmOtp(new ConfirmOtpRequest(BackendStandInRule.lastOtp(phone), phone)).blockingGet().getData();
        app.saveTokens(tokens.getAccessToken(), tokens.getRefreshToken());
        App.setLoggedIn(true);
        App.setCurrentRole(role);
        App.registerType = role;
        MobileUtils.getSessionPrefs(app).edit().putInt("SEL_COMPANY_CUSTOMER_ID", customerId).commit();
        return api;
    }

    /** A tap: the app's click listeners drop taps within a second of the previous one (or of boot). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    /** Types into a form field and leaves it for another one, as a user does: the field validates on leaving. */
    public static void type(EditText field, String text, View next) {
        field.requestFocus();
        field.setText(text);
        next.requestFocus();
    }

    /** The list as the screen shows it: rows are laid out by a vertical LinearLayoutManager. */
    public static RecyclerView rows(RecyclerView list) {
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        return list;
    }

    /** The rows laid out on a phone-sized screen. */
    public static int laidOutRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    /**
     * Runs the main looper, its clock 20 ms on each turn, until the condition holds (the app's
     * requests answer on other threads).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met in 10 s");
    }
}
