/*
 * Drives the app's start-up routes under Robolectric against the backend that BackendStandInRule
 * serves. A first run goes from SplashActivity to onboarding, and its sign-up button then opens
 * the hub on tab 1. A returning user goes to the launcher, then to the hub on tab 0, then through
 * phone login and the six-digit code to a stored access token, after which a fresh splash routes
 * straight to MainActivity. Robolectric only records a started intent, so each step builds the
 * next screen itself from the intent that next() returns. click() moves the clock ahead before
 * every tap.
 */
package com.norsavio.mobilx.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.ui.ConnectivityReceiver;
import com.norsavio.mobilx.ui.hub.HubActivity;
import com.norsavio.mobilx.ui.launcher.LauncherActivity;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.onboarding.OnBoardingActivity;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;
import com.norsavio.mobilx.utils.MobileUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** The start: App and SplashActivity load the settings from the backend and route the user. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityRouteTest {
    /**
     * Static class rule: JUnit starts it once before the first test of the class and stops it
     * after the last, so every test here talks to the same backend.
     */
    @ClassRule public static BackendStandInRule backend = new BackendStandInRule();

    /** Waits (at most 20 s) for the screen the activity starts, running its main-thread work. */
    public static Intent next(Activity activity) throws InterruptedException {
        // This allows up to 200 rounds with a real 100 ms sleep each, about 20 s. The sleep gives
        // network threads time to answer, and idle() then runs the callbacks they posted to the
        // main thread.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, so a later call yields the
            // next started screen or null.
            if (intent != null) return intent;
            Thread.sleep(100);
        }
        // Failing here, rather than returning null, lets callers read the component without a null
        // check.
        throw new AssertionError("no screen started");
    }

    /** Clicks after the debounce window of the app's click listener. */
    public static void click(View view) {
        // Moves the virtual system clock 2 s ahead so that two taps close together in a test are
        // not both treated as one debounced click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Runs the listener synchronously but does not idle the looper, so any work it posts runs
        // inside the caller's next().
        view.performClick();
    }

    @Test
    public void firstRunLoadsSettingsThenOnBoardingLeadsToHub() throws Exception {
        // setup() drives create, start and resume, so the splash begins its settings request at
        // once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = next(splash);
        assertEquals(OnBoardingActivity.class.getName(), intent.getComponent().getClassName());
        // These keys are only filled from the backend's settings, so both checks prove the
        // settings loaded before the route was chosen.
        assertNotNull(splash.preferences.getString("SSL_PUBLIC_KEY", null));
        assertTrue(splash.preferences.getInt("MIN_PURCHASE_LIMIT", 0) > 0);

        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        click(onBoarding.findViewById(R.id.btn_sign_up));
        Intent hub = next(onBoarding);
        assertEquals(HubActivity.class.getName(), hub.getComponent().getClassName());
        // The default of 0 would also be the login tab's value, so this check only passes if
        // sign-up really asked for tab 1.
        assertEquals(1, hub.getIntExtra("INITIAL_TAB", 0));
    }

    @Test
    public void returningUserGoesToLauncherAndStoredLoginToMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the splash built next reads FIRST_TIME as false and
        // treats the user as returning.
        app.getSharedPreferences("app.device.prefs", Context.MODE_PRIVATE).edit().putBoolean("FIRST_TIME", false).commit();
        Intent launcherIntent = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(LauncherActivity.class.getName(), launcherIntent.getComponent().getClassName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launcherIntent).setup().get();
        click(launcher.findViewById(R.id.btn_launcher_login));
        Intent hubIntent = next(launcher);
        // A default of -1 makes a missing extra fail, while 0 is the login tab.
        assertEquals(0, hubIntent.getIntExtra("INITIAL_TAB", -1));

        // log in as the stand-in's user: phone, then the code it "sent"
        HubActivity hub = Robolectric.buildActivity(HubActivity.class, hubIntent).setup().get();
        ((CustomInputPhoneLayout) hub.findViewById(R.id.til_login_phone)).setText("(5321112233");
        click(hub.findViewById(R.id.btn_login));

        Intent otp = next(hub);
        OtpVerificationActivity verification = Robolectric.buildActivity(OtpVerificationActivity.class, otp).setup().get();
        // Reads the code that the backend rule recorded for this phone when the hub requested it.
        String code = BackendStandInRule.lastOtp("5321112233");
        int[] digits = {R.id.et_digit_1, R.id.et_digit_2, R.id.et_digit_3, R.id.et_digit_4, R.id.et_digit_5, R.id.et_digit_6};
        // Puts one character in each of the six digit fields; the code must be at least six
        // characters long or substring throws.
        for (int i = 0; i < digits.length; i++) ((EditText) verification.findViewById(digits[i])).setText(code.substring(i, i + 1));
        click(verification.findViewById(R.id.btn_apply));
        // Waits up to about 20 s for the screen to finish; a timeout does not fail here but shows
        // up in the result check below.
        for (int i = 0; i < 200 && !verification.isFinishing(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
        assertNotNull(MobileUtils.getTokenPrefs(app).getString("ACCESS_TOKEN", null));

        // The same splash now goes to MainActivity only because the token saved above is present.
        assertEquals(MainActivity.class.getName(),
                next(Robolectric.buildActivity(SplashActivity.class).setup().get()).getComponent().getClassName());
    }

    /** A screen that the user leaves and comes back to listens for connectivity changes once. */
    @Test
    public void aScreenLeftAndReturnedToKeepsOneConnectivityReceiver() {
        // Runs the activity through leaving and coming back; registering again on return without
        // removing the first receiver would make the count below 2.
        Robolectric.buildActivity(OnBoardingActivity.class).setup().pause().stop().restart().resume();
        // Counts only ConnectivityReceiver instances among everything registered on the
        // application.
        long receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof ConnectivityReceiver).count();
        assertEquals(1, receivers);
    }

    @Test
    public void lockedAppShowsOnlyItsAlert() throws Exception {
        Intent locked = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("APP_LOCKED", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, locked).setup().get();
        // A single idle with no waiting loop, so the alert must come from work already queued on
        // the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        // Null means the locked splash started no other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
