/*
 * Exercises sign-up from the hub's register tab. signUp marks the device as not first-run, opens
 * the hub on tab 1, fills the form, confirms a birth date, proceeds, agrees in the clarification
 * dialog and signs up on the consents screen. Screens built separately do not pass results to each
 * other, so signUp and the first test hand each result back to the hub with receiveResult. With a
 * new phone, the hub then opens the code screen; entering the code leads to a sheet and
 * MainActivity, and the user's email is stored. With a phone that already has an account, an alert
 * shows and the hub moves to its login tab.
 */
package com.norsavio.mobilx.ui.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.clarification.ClarificationDetailFragment;
import app.ui.BirthDatePickerBottomSheet;

import com.norsavio.mobilx.ui.clarification.ClarificationListActivity;
import com.norsavio.mobilx.ui.hub.HubActivity;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.ui.payment.PaymentSession;
import com.norsavio.mobilx.ui.profile.StandInSession;
import com.norsavio.mobilx.ui.vehicle.register.StandInFleet;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;
import com.norsavio.mobilx.utils.MobileUtils;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** Sign-up from the hub's register tab: the form, the consents, the SMS code, and on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    /**
     * Static, so both tests share one backend for the class.
     */
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /**
     * Differs from the phone in the second test, which does have an account, so this sign-up can
     * reach the code screen.
     */
    private static final String PHONE = "5327778899";

    @Test
    public void aNewUserSignsUpWithTheSmsCodeAndIsLoggedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HubActivity hub = signUp(PHONE);

        // After the consents result, the hub is expected to start the code screen for the new
        // account.
        Intent otpOpened = PaymentSession.next(hub);
        OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, otpOpened).setup().get();
        String code = BackendStandInRule.lastOtp(PHONE);
        int[] digits = {R.id.et_digit_1, R.id.et_digit_2, R.id.et_digit_3, R.id.et_digit_4, R.id.et_digit_5, R.id.et_digit_6};
        for (int i = 0; i < digits.length; i++) ((EditText) otp.findViewById(digits[i])).setText(code.substring(i, i + 1));
        StandInSession.click(otp.findViewById(R.id.btn_apply));
        // Finishing marks the end of the code check, and only then do the result code and intent
        // read below hold the outcome.
        StandInSession.await(otp::isFinishing);
        // Passes the code screen's outcome back to the hub by hand, and the hub then shows the
        // sheet awaited next.
        shadowOf(hub).receiveResult(otpOpened, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());

        StandInSession.await(() -> StandInFleet.lastSheet() != null);
        StandInSession.click(StandInFleet.lastSheet().findViewById(R.id.btn_proceed));
        // Read at once: the proceed tap, with its looper idle, must already have started
        // MainActivity.
        Intent main = shadowOf(hub).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of false makes a missing extra fail.
        assertTrue(main.getBooleanExtra("FROM_REGISTER", false));
        // the logged-in user as the stand-in holds it, fetched with the new account's token
        assertEquals("mert.kaya@fleet.example", MobileUtils.Companion.getSessionPrefs(app).getString("USER_EMAIL", null));
    }

    @Test
    public void aPhoneThatHasAnAccountGetsTheAlertAndTheHubTurnsToItsLoginTab() throws Exception {
        HubActivity hub = signUp("5321112233");
        // The latest dialog may first be another one, so the wait holds until a showing dialog
        // with a message view is on top.
        StandInSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        assertEquals("An account is already registered with this phone number",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the hub turns a second after the alert
        // Tab 0 is the login tab, the same value the launcher's login button passes as
        // INITIAL_TAB.
        assertEquals(0, ((ViewPager) hub.findViewById(R.id.view_pager_hub)).getCurrentItem());
    }

    /** Fills the register tab's form with the phone, proceeds, agrees to the clarification and signs up on the consents screen. */
    private static HubActivity signUp(String phone) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, marking the device as not first-run before the hub is
        // built.
        app.getSharedPreferences("app.device.prefs", Context.MODE_PRIVATE).edit().putBoolean("FIRST_TIME", false).commit();
        // INITIAL_TAB 1 opens the hub on its register tab.
        HubActivity hub = Robolectric.buildActivity(HubActivity.class, new Intent(app, HubActivity.class).putExtra("INITIAL_TAB", 1)).setup().get();
        StandInSession.type(field(hub, R.id.til_register_name), "Mert", field(hub, R.id.til_register_surname));
        StandInSession.type(field(hub, R.id.til_register_surname), "Kaya", field(hub, R.id.til_register_email));
        StandInSession.type(field(hub, R.id.til_register_email), "mert.kaya@fleet.example", field(hub, R.id.til_register_name));
        ((CustomInputPhoneLayout) hub.findViewById(R.id.til_register_phone)).setText("(" + phone);
        StandInSession.click(field(hub, R.id.til_register_birthday));
        // Lets the picker opened by the tap finish showing before the dialogs are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        // Only a showing BirthDatePickerBottomSheet gets its set-date tap; if none is showing, no
        // date is confirmed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BirthDatePickerBottomSheet && dialog.isShowing()) StandInSession.click(dialog.findViewById(R.id.btn_set_date));
        }
        StandInSession.click(hub.findViewById(R.id.btn_register_proceed));
        // The clarification dialog is a fragment added after the tap, so the wait holds until its
        // tag is found.
        StandInSession.await(() -> hub.getSupportFragmentManager().findFragmentByTag(ClarificationDetailFragment.Companion.getTag()) != null);
        StandInSession.click(((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(ClarificationDetailFragment.Companion.getTag()))
                .requireDialog().findViewById(R.id.btn_agree));

        Intent consentsOpened = PaymentSession.next(hub);
        ClarificationListActivity consents = Robolectric.buildActivity(ClarificationListActivity.class, consentsOpened).setup().get();
        RecyclerView list = StandInSession.rows(consents.findViewById(R.id.recycler_consent));
        // Waits until the consent rows are laid out, so the agree tap comes after the list has
        // loaded.
        StandInSession.await(() -> StandInSession.laidOutRows(list) > 0);
        StandInSession.click(consents.findViewById(R.id.btn_agree_and_sign_up));
        // Returns the consents result to the hub, which carries on with the sign-up request.
        shadowOf(hub).receiveResult(consentsOpened, shadowOf(consents).getResultCode(), shadowOf(consents).getResultIntent());
        return hub;
    }

    private static EditText field(HubActivity hub, int id) {
        // Returns the inner EditText, the view that typing and clicks are aimed at, rather than
        // the wrapping layout.
        return ((ValidatedInputLayout) hub.findViewById(id)).getBinding().etCustom;
    }
}
