/*
 * Deletes a driver's account from the profile screen. The deletion screen first asks for a code
 * sent to the mail address, then for one sent to the phone. The test then checks that the app
 * lands on SplashActivity and that the backend no longer knows the phone, and finally recreates
 * the account with signUp. confirmStep, enterCode and lastOtp are public statics that other tests
 * use. confirmStep takes the OTP screen its caller started for a result, enterCode fills that
 * screen with a fresh code, and confirmStep then hands the screen's result back to the caller.
 */
package com.norsavio.mobilx.ui.deleteaccount;

import static com.norsavio.mobilx.ui.stationselection.StationSearchActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.norsavio.mobilx.ui.dashboard.driver.DashboardFragmentTest;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.ui.profile.ProfileActivity;
import com.norsavio.mobilx.ui.splash.SplashActivity;
import com.norsavio.mobilx.ui.vehicle.register.StandInFleet;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** Account deletion from the profile: the mail code, then the phone code; the user lands on the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {
    /**
     * One backend is shared by the class's tests.
     */
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /**
     * The phone that logs in, also the key under which the second step's code is read.
     */
    private static final String DRIVER = "5324445566";
    /**
     * The address the first code goes to; lastOtp looks up codes by this key just as it does by
     * phone number.
     */
    private static final String MAIL = "ece.demir@fleet.example";

    @Test
    public void theDriverDeletesTheAccountWithTheMailCodeAndLandsOnTheLauncher() throws Exception {
        DashboardFragmentTest.logIn(DRIVER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findViewById can return null until the dashboard is attached, so the null check comes
        // before isShown.
        await(() -> main.findViewById(R.id.refresh_layout2) != null && main.findViewById(R.id.refresh_layout2).isShown()); // the dashboard
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The delete link opens a sheet whose proceed button starts the deletion screen for a
        // result.
        StandInFleet.click(profile.findViewById(R.id.tv_account_delete));
        StandInFleet.click(StandInFleet.lastSheet().findViewById(R.id.btn_proceed));
        Intent start = shadowOf(profile).getNextStartedActivityForResult().intent;

        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The mail step runs before the phone step. Each confirmStep takes the next activity
        // started for a result, so the order must match the order in which the deletion screen
        // starts its OTP screens.
        confirmStep(shadow, MAIL);
        confirmStep(shadow, DRIVER);
        // After the phone step, no sheet is expected.
        assertNull("the phone step asks for no MasterPass reset", StandInFleet.lastSheet());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        // Handing the deletion screen's OK back to the profile, with no data, makes the profile
        // show a sheet whose proceed leads on.
        shadowOf(profile).receiveResult(start, Activity.RESULT_OK, null);
        StandInFleet.click(StandInFleet.lastSheet().findViewById(R.id.btn_proceed));
        // The launcher start is recorded on the application's shadow, not on the profile's, so the
        // application-level queue is read.
        Intent landed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), landed.getComponent().getClassName());
        try {
            // Requesting a login code must now fail. call throws IOException on the refusal, so
            // reaching the next line means the request succeeded.
            StandInFleet.call(profile, "POST", "Auth/RequestOtp", "{\"phoneNumber\":\"" + DRIVER + "\"}");
            throw new AssertionError("the account still exists");
        } catch (IOException refused) {
            // the stand-in answers 400: no account with this phone
        }
        // Later tests log the driver in: the account is made again through sign-up.
        signUp(profile, DRIVER, "Ece", "Demir", MAIL, "1992-09-03");
    }

    /** Signs the phone up at the stand-in, with the code it "sent". */
    public static void signUp(Context context, String phone, String firstName, String lastName, String mail, String birthDate) throws Exception {
        // Registers with GlobalAgreement as the only accepted contract. The next call then
        // confirms with the code that registration made the backend log for this phone.
        StandInFleet.call(context, "POST", "Auth/Register", "{\"number\":\"" + phone + "\",\"firstName\":\"" + firstName + "\",\"lastName\":\"" + lastName + "\","
                + "\"email\":\"" + mail + "\",\"birthDate\":\"" + birthDate + "\",\"acceptedContracts\":[\"GlobalAgreement\"]}");
        // The code is read after the register call has returned, so it belongs to this
        // registration.
        StandInFleet.call(context, "POST", "Auth/ConfirmOtp", "{\"phoneNumber\":\"" + phone + "\",\"otpPassword\":\"" + lastOtp(phone) + "\"}");
    }

    /** Opens the OTP screen the activity started (it sends a code to `to`), enters the code and hands the screen's result back. */
    public static void confirmStep(ShadowActivity caller, String to) throws Exception {
        // Takes the next activity the caller started for a result. If the caller started none,
        // reading intent on the null return throws NullPointerException.
        Intent otp = caller.getNextStartedActivityForResult().intent;
        // lastOtp(to) is evaluated before enterCode builds the screen, so it is the code sent
        // before, and enterCode waits for a newer one.
        OtpVerificationActivity screen = enterCode(otp, to, lastOtp(to));
        ShadowActivity shadow = shadowOf(screen);
        caller.receiveResult(otp, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Types the code sent to `to` (a code other than previousCode, the one sent before) into the OTP screen and applies it. */
    public static OtpVerificationActivity enterCode(Intent otp, String to, String previousCode) throws Exception {
        OtpVerificationActivity screen = Robolectric.buildActivity(OtpVerificationActivity.class, otp).setup().get();
        String[] code = new String[1];
        // Polls until the backend holds a code for to that differs from previousCode; a null
        // previousCode accepts the first code seen. For example, if code A was sent earlier and
        // the screen sends B, the loop returns once B is logged.
        await(() -> (code[0] = lastOtp(to)) != null && !code[0].equals(previousCode));
        int[] digits = {R.id.et_digit_1, R.id.et_digit_2, R.id.et_digit_3, R.id.et_digit_4, R.id.et_digit_5, R.id.et_digit_6};
        // One character goes into each of the six digit fields, so the code must have at least six
        // characters.
        for (int i = 0; i < digits.length; i++) ((EditText) screen.findViewById(digits[i])).setText(code[0].substring(i, i + 1));
        StandInFleet.click(screen.findViewById(R.id.btn_apply));
        // The screen finishes once the code is accepted.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        return screen;
    }

    /**
     * Turns the checked IOException into an unchecked one, so lastOtp can be called inside await
     * lambdas, which as BooleanSuppliers cannot throw checked exceptions.
     */
    public static String lastOtp(String to) {
        try {
            return BackendStandInRule.lastOtp(to);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
