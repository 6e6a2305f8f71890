package com.norsavio.mobilx.ui.changephoneno;

import static com.norsavio.mobilx.ui.deleteaccount.DeleteAccountActivityTest.confirmStep;
import static com.norsavio.mobilx.ui.deleteaccount.DeleteAccountActivityTest.enterCode;
import static com.norsavio.mobilx.ui.deleteaccount.DeleteAccountActivityTest.lastOtp;
import static com.norsavio.mobilx.ui.stationselection.StationSearchActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norsavio.mobilx.ui.dashboard.driver.DashboardFragmentTest;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.ui.profile.ProfileActivity;
import com.norsavio.mobilx.ui.vehicle.register.StandInFleet;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/**
 * Change phone from the profile of the seeded fleet manager (his companies' card phone is his own: no
 * current-phone step): the e-mail code, the new number, its code; the stand-in then holds the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /**
     * The seeded manager's login number, which is restored at the end.
     */
    private static final String PHONE = "5321112233";
    /**
     * Must differ from PHONE; lastOtp reads the codes sent to it.
     */
    private static final String NEW_PHONE = "5330007722";
    /**
     * The manager's mail, whose codes lastOtp reads for the e-mail steps.
     */
    private static final String MAIL = "deniz.kaya@fleet.example";

    @Test
    public void mailCodeThenTheNewPhonesCodeChangeTheNumber() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DashboardFragmentTest.logIn(PHONE);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        CustomInputPhoneLayout current = profile.findViewById(R.id.til_profile_phone);
        // Waits until the profile shows the current phone, so the change link is used only after
        // the profile has loaded.
        await(() -> !current.getPhoneText().isEmpty());
        StandInFleet.click(profile.findViewById(R.id.tv_change_phone_no));
        // The change link first shows a bottom sheet; its proceed button starts the change
        // activity for result.
        StandInFleet.click(StandInFleet.lastSheet().findViewById(R.id.btn_proceed));
        Intent start = shadowOf(profile).getNextStartedActivityForResult().intent;

        ChangePhoneNumberActivity activity = Robolectric.buildActivity(ChangePhoneNumberActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The e-mail code step comes before the new number can be entered.
        confirmStep(shadow, MAIL);
        ((CustomInputPhoneLayout) activity.findViewById(R.id.til_change_phone)).setText("(" + NEW_PHONE);
        // The code already sent to NEW_PHONE before apply is clicked, passed to enterCode
        // alongside the number.
        String before = lastOtp(NEW_PHONE);
        StandInFleet.click(activity.findViewById(R.id.btn_apply));
        // Apply works asynchronously. peek waits without consuming, so the get on the next line
        // still finds the started activity.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent otp = shadow.getNextStartedActivityForResult().intent;
        OtpVerificationActivity screen = enterCode(otp, NEW_PHONE, before);
        // Hands the OTP screen's result code and intent back to the change activity, as the system
        // would when that screen finishes.
        shadow.receiveResult(otp, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // RESULT_OK from the change activity shows that the whole flow completed.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(NEW_PHONE, StandInFleet.call(app, "GET", "User/GetLoggedInUser", null).getAsJsonObject().get("userName").getAsString());

        // Later tests log the manager in: the number goes back (the card phone, now not his own, confirms first).
        StandInFleet.call(app, "POST", "Auth/UpdateMasterpassPhoneOtp", "{}");
        // Each confirm returns a hash that the next request must carry, in this order: card-phone
        // confirm, mail OTP, mail confirm, new-phone OTP, new-phone confirm.
        String hash = StandInFleet.call(app, "POST", "Auth/ConfirmUpdateMasterpassPhoneOtp", "{\"otpPassword\":\"" + lastOtp(PHONE) + "\"}").getAsJsonObject().get("hash").getAsString();
        StandInFleet.call(app, "POST", "Auth/UpdateNumberMailOtp", "{\"hash\":\"" + hash + "\"}");
        hash = StandInFleet.call(app, "POST", "Auth/ConfirmUpdateNumberMailOtp", "{\"otpPassword\":\"" + lastOtp(MAIL) + "\"}").getAsJsonObject().get("hash").getAsString();
        // phoneNumber is PHONE here, so the code for the last step is read from PHONE.
        hash = StandInFleet.call(app, "POST", "Auth/UpdateNumberPhoneOtp", "{\"phoneNumber\":\"" + PHONE + "\",\"hash\":\"" + hash + "\"}").getAsJsonObject().get("hash").getAsString();
        // Once this confirm succeeds, the account is back on PHONE for later tests.
        StandInFleet.call(app, "POST", "Auth/ConfirmUpdateNumberPhoneOtp", "{\"hash\":\"" + hash + "\",\"otpPassword\":\"" + lastOtp(PHONE) + "\"}");
    }
}
