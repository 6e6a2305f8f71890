/*
 * Logs a driver in through the real hub and OTP screens, then checks the main screen's home tab
 * and Fuel tab against the backend that the class rule serves. logIn walks the hub, captures the
 * OTP screen the hub starts, fills in the code the backend logged and waits for that screen to
 * finish. Other test classes call logIn before building their own screens, so they depend on this
 * order of steps. The screens load their data asynchronously, so each check first waits with the
 * shared await helper and only then asserts.
 */
package com.norsavio.mobilx.ui.dashboard.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.norsavio.mobilx.ui.hub.HubActivity;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

import static com.norsavio.mobilx.ui.stationselection.StationSearchActivityTest.await;

/** Home tab, filled when MainActivity has loaded the user's vehicles: welcome message, limit cards; the Fuel tab without a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    /**
     * The rule is a class rule, so one backend is started for the whole class rather than once per
     * test.
     */
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aDriverWithNoVehicleChosenIsWelcomedAndSeesThreeLimitCards() throws Exception {
        // The login runs before MainActivity is built, so the main screen starts with a session in
        // place.
        logIn("5324445566");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = main.findViewById(R.id.tv_nearest_station);
        String welcome = main.getString(R.string.Common_Message_Welcome);
        // The check needs both conditions: the message must be visible and must already carry the
        // welcome text.
        await(() -> message.isShown() && welcome.equals(message.getText().toString()));

        assertEquals(welcome, message.getText().toString());
        RecyclerView cards = main.findViewById(R.id.rv_limit_card);
        // Three cards are expected for this driver, who has no vehicle chosen.
        assertEquals(3, cards.getAdapter().getItemCount());

        // no confirmed vehicle (and no Vehicles tab): the Fuel tab shows its empty state
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav_main_driver)).setSelectedItemId(R.id.nav_gas);
        // The empty state appears only after the Fuel tab's content is attached, so it is awaited
        // before the assertion.
        await(() -> main.findViewById(R.id.layout_empty_state).isShown());
        assertTrue(main.findViewById(R.id.layout_empty_state).isShown());
    }

    /** Logs in through the hub and the OTP screen with the code the backend stand-in "sent". */
    public static void logIn(String phone) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so FIRST_TIME is already stored as false when the hub is
        // built on the next line.
        app.getSharedPreferences("app.device.prefs", Context.MODE_PRIVATE).edit().putBoolean("FIRST_TIME", false).commit();
        // setup() runs the hub through create, start and resume, with INITIAL_TAB 0 in its launch
        // intent.
        HubActivity hub = Robolectric.buildActivity(HubActivity.class, new Intent(app, HubActivity.class).putExtra("INITIAL_TAB", 0)).setup().get();
        ((CustomInputPhoneLayout) hub.findViewById(R.id.til_login_phone)).setText("(" + phone);
        // Moving the clock forward two seconds puts the tap past the click listeners' debounce.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        hub.findViewById(R.id.btn_login).performClick();
        Intent[] otp = new Intent[1];
        // The one-element array lets the lambda store the started intent. await keeps polling
        // until the hub has recorded an activity start.
        await(() -> (otp[0] = shadowOf(hub).getNextStartedActivity()) != null);
        shadowOf(hub).getNextStartedActivityForResult(); // the same launch, also kept for a result: a later wait must not take it
        // The OTP screen is built from the intent the hub started, so it gets every extra the hub
        // put in.
        OtpVerificationActivity verification = Robolectric.buildActivity(OtpVerificationActivity.class, otp[0]).setup().get();
        // This is the code the backend logged for this phone. The loop below expects it to be at
        // least six characters long.
        String code = BackendStandInRule.lastOtp(phone);
        int[] digits = {R.id.et_digit_1, R.id.et_digit_2, R.id.et_digit_3, R.id.et_digit_4, R.id.et_digit_5, R.id.et_digit_6};
        // Character i goes into digit field i. A code shorter than six characters would make
        // substring throw.
        for (int i = 0; i < digits.length; i++) ((EditText) verification.findViewById(digits[i])).setText(code.substring(i, i + 1));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        verification.findViewById(R.id.btn_apply).performClick();
        // Login counts as complete once the OTP screen is finishing.
        await(verification::isFinishing);
    }
}
