package com.norsavio.mobilx.ui.deleteaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norsavio.mobilx.utils.MobileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Account deletion: the mail OTP step hands its hash to the phone OTP step; both passing end it with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    @Test
    public void mailThenPhoneOtpDeleteTheAccount() {
        MobileUtils.getSessionPrefs(RuntimeEnvironment.getApplication()).edit().putString("USER_PHONE_NUMBER", "5321112233").commit();
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent mail = shadow.getNextStartedActivityForResult().intent;
        assertEquals("OTP_TYPE_DELETE_ACCOUNT_MAIL", mail.getStringExtra("OTP_TYPE"));

        shadow.receiveResult(mail, Activity.RESULT_OK, new Intent().putExtra("CONFIRM_MAIL_OTP_HASH", "h1"));
        Intent phone = shadow.getNextStartedActivityForResult().intent;
        assertEquals("OTP_TYPE_CONFIRM_DELETE_ACCOUNT_PHONE", phone.getStringExtra("OTP_TYPE"));
        assertEquals("h1", phone.getStringExtra("EMAIL_HASH"));
        assertEquals("5321112233", phone.getStringExtra("PHONE_NUMBER"));

        shadow.receiveResult(phone, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
