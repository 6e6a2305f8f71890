/*
 * Builds an ApiService from the app's own provider methods and signs PHONE in by requesting and
 * confirming an OTP. It saves the returned tokens on the App and writes the selected company into
 * SharedPreferences. Payment tests construct it before starting a screen. The static helpers drive
 * screens: tap advances the shadow clock before clicking, and await polls the main looper. next
 * waits for the activity a screen starts, and confirmMasterPassOtp reads the last logged code and
 * applies it on the OTP screen.
 */
package com.norsavio.mobilx.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import api.ApiService;
import app.di.contracts.ApiProvider;
import app.di.contracts.AppApiFactory;
import app.di.contracts.ClientFactory;
import app.di.contracts.ContextModule;
import app.di.contracts.LiteApiFactory;
import app.di.contracts.PaymentConfigFactory;
import app.di.contracts.PaymentServiceFactory;
import app.di.contracts.ResourceStringFactory;
import app.di.contracts.SharedPreferencesFactory;
import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.ConfirmOtpRequest;
import com.norsavio.mobilx.model.ConfirmOtpResponse;
import com.norsavio.mobilx.model.LoginRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;
import com.norsavio.mobilx.ui.otpverification.masterpass.OtpVerificationMasterPassActivity;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/**
 * The seeded fleet manager (stubs/backend/data.json) signed in through the app's own ApiService,
 * with its company selected under the keys MainActivity writes.
 */
public final class PaymentSession {
    public static final String PHONE = "5321112233";

    /**
     * Robolectric's application cast to App; the cast needs App to be the application class of the
     * test run.
     */
    public final App app = (App) RuntimeEnvironment.getApplication();
    public final SharedPreferences prefs = SharedPreferencesFactory.provideSharedPreferences(new ContextModule(), app);
    public final ApiService api;

    public PaymentSession() throws Exception {
        ApiProvider module = new ApiProvider();
        // The one header interceptor built here is passed to both the app API and the lite API, so
        // both clients send the same headers.
        Interceptor headers = PaymentConfigFactory.providePaymentConfig(module, app, prefs, ResourceStringFactory.provideResourceString(module, app));
        HttpLoggingInterceptor logging = ClientFactory.provideClient(module);
        api = LiteApiFactory.provideLiteApi(module, app, headers, logging,
                PaymentServiceFactory.providePaymentService(module, app, AppApiFactory.provideAppApi(module, logging, headers)));
        // The OTP must be requested first, because lastOtp on the next line reads the code the
        // backend issued for PHONE; blockingGet waits for each reply on the test thread.
        api.requestOtp(new LoginRequest(PHONE)).blockingGet();
        BaseResponseModel<ConfirmOtpResponse> tokens =
                api.confirmOtp(new ConfirmOtpRequest(BackendStandInRule.lastOtp(PHONE), PHONE)).blockingGet();
        // Tokens go onto the App rather than staying in this object, so activities started later
        // by the test share this login.
        app.saveTokens(tokens.getData().getAccessToken(), tokens.getData().getRefreshToken());
        // commit() writes synchronously, so these four company keys are in place before any test
        // builds an activity.
        prefs.edit().putString("SEL_COMPANY_CUSTOMER_CODE", "C0000501").putString("SEL_TURPAK_CUSTOMER_CODE", "T0000501")
                .putString("SEL_COMPANY_PHONE_NUMBER", PHONE).putInt("SEL_CUSTOMER_RID", 90501).commit();
    }

    /** The screen the activity starts next, once its backend call has answered. */
    public static Intent next(Activity activity) throws InterruptedException {
        // peek leaves the intent queued and the next line consumes it, so calling next again
        // returns the start after this one.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Enters the code the MasterPass stand-in "sent" into the OTP screen the activity opened, applies it and returns the finished screen. */
    public static Activity confirmMasterPassOtp(Intent opened) throws InterruptedException {
        // Fails at once if the screen opened something other than the OTP activity, before any
        // text is typed.
        assertEquals(OtpVerificationMasterPassActivity.class.getName(), opened.getComponent().getClassName());
        Activity otp = Robolectric.buildActivity(OtpVerificationMasterPassActivity.class, opened).setup().get();
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("MasterPass");
        // Only the newest log entry under the tag counts, and its last six characters are used as
        // the code, so the message must end with a six-digit code.
        String message = sms.get(sms.size() - 1).msg;
        ((EditText) otp.findViewById(R.id.til_otp).findViewById(R.id.et_custom)).setText(message.substring(message.length() - 6));
        tap(otp.findViewById(R.id.btn_apply));
        // isFinishing becomes true once the OTP screen accepts the code; callers then read its
        // result code and result intent from the returned activity.
        await(otp::isFinishing);
        return otp;
    }

    /** A tap, two seconds after the last one (the app's click listener drops faster repeats). */
    public static void tap(View view) {
        // Advancing Robolectric's system clock by 2 s before each click keeps every tap outside
        // the app's repeat window, however fast the test runs.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    /** Runs the main looper until done holds (the backend answers on an io thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 500 turns of about 10 ms, roughly 5 s, and stops early once done
        // holds. On timeout it just returns, so the caller's assertions report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep gives the io thread time to deliver its reply; idle alone only runs
            // work already queued on the main looper.
            Thread.sleep(10);
        }
        // A final idle runs whatever the reply that ended the loop posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
