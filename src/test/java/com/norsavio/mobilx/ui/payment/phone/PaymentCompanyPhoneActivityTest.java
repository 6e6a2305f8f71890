/*
 * Tests the company phone screen in update mode. The first test enters a new number and types the
 * SMS code the backend issued into the six-digit OTP screen. It forwards the OK result, then
 * checks both the stored preference and the number the backend returns for company C0000501. The
 * second test checks that the field starts with PHONE in grouped form. lastOtp lets the rule's
 * lookup run inside await's lambda.
 */
package com.norsavio.mobilx.ui.payment.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.ui.payment.PaymentSession;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** The company's card phone: a new number confirmed by SMS is kept for the company and the app. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCompanyPhoneActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void newPhoneConfirmedBySmsIsKeptForTheCompany() throws Exception {
        PaymentSession session = new PaymentSession();
        Activity phoneScreen = Robolectric.buildActivity(PaymentCompanyPhoneActivity.class,
                new Intent().putExtra("PROCESS_TYPE", "PROCESS_TYPE_UPDATE")).setup().get();
        ((CustomInputPhoneLayout) phoneScreen.findViewById(R.id.til_change_phone)).setText("(5329998877");
        PaymentSession.tap(phoneScreen.findViewById(R.id.btn_sign_in));

        Intent otpIntent = PaymentSession.next(phoneScreen);
        assertEquals(OtpVerificationActivity.class.getName(), otpIntent.getComponent().getClassName());
        ActivityController<OtpVerificationActivity> otp = Robolectric.buildActivity(OtpVerificationActivity.class, otpIntent).setup();
        // The code exists only once the backend has sent it for the new number, so the test polls
        // lastOtp until it returns a value.
        PaymentSession.await(() -> lastOtp("5329998877") != null);
        String code = lastOtp("5329998877");
        int[] digits = {R.id.et_digit_1, R.id.et_digit_2, R.id.et_digit_3, R.id.et_digit_4, R.id.et_digit_5, R.id.et_digit_6};
        // Each digit goes into its own field in order: for a code such as 123456, et_digit_1 gets
        // "1" and et_digit_6 gets "6".
        for (int i = 0; i < 6; i++) ((EditText) otp.get().findViewById(digits[i])).setText(code.substring(i, i + 1));
        PaymentSession.tap(otp.get().findViewById(R.id.btn_apply));
        PaymentSession.await(() -> otp.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otp.get()).getResultCode());

        // The OTP result is forwarded by hand with no data intent; the phone screen sets its own
        // OK result, which is read without waiting.
        shadowOf(phoneScreen).receiveResult(otpIntent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(phoneScreen).getResultCode());
        // The key PaymentSession set to PHONE has been overwritten with the new number.
        assertEquals("5329998877", session.prefs.getString("SEL_COMPANY_PHONE_NUMBER", null));
        assertEquals("5329998877", session.api.getCustomerCreditCardPhoneNumberInfo(
                "https://api.service.example/PaymentService/api/CustomerCreditCardPhoneNumberInfo/GetCustomerCreditCardPhoneNumberInfo",
                "C0000501").blockingGet().getData().getPhoneNumber());
    }

    @Test
    public void updateStartsFromTheNumberInUse() throws Exception {
        new PaymentSession();
        Activity phoneScreen = Robolectric.buildActivity(PaymentCompanyPhoneActivity.class,
                new Intent().putExtra("PROCESS_TYPE", "PROCESS_TYPE_UPDATE")).setup().get();
        EditText field = phoneScreen.findViewById(R.id.til_change_phone).findViewById(R.id.et_custom);
        // PHONE, 5321112233, is shown grouped as area code in brackets, then 3, 2 and 2 digits.
        assertEquals("(532) 111 22 33", field.getText().toString());
    }

    /**
     * Turns the checked IOException of lastOtp into an AssertionError, so the call fits inside a
     * BooleanSupplier lambda and still fails the test.
     */
    private static String lastOtp(String phone) {
        try {
            return BackendStandInRule.lastOtp(phone);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
