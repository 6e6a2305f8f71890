/*
 * Signs in with PaymentSession and opens the order-amount screen in add mode for a card passed by
 * intent. It enters 150 and continues, then confirms the OTP screen that opens and feeds its
 * result back to the order screen. The test then checks that the screen finished OK and that the
 * backend's first card for company C0000501 now carries a collection amount of 150.
 */
package com.norsavio.mobilx.ui.payment.orderamount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norsavio.mobilx.model.view.CreditCardViewItem;
import com.norsavio.mobilx.ui.payment.PaymentSession;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** A recurring charge amount: MasterPass asks for its SMS code, then the backend keeps the amount on the card. */
@RunWith(RobolectricTestRunner.class)
public class OrderAmountActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void amountConfirmedByMasterPassCodeIsKeptOnTheCard() throws Exception {
        PaymentSession session = new PaymentSession();
        // The card is built by hand and handed over as the CARD_ITEM extra; 90501 is the same
        // value PaymentSession stores as SEL_CUSTOMER_RID.
        CreditCardViewItem card = new CreditCardViewItem(1, "card-1", "Sirket Karti", "545616******1234", "Active", 90501, 0, null, 1);
        Activity screen = Robolectric.buildActivity(OrderAmountActivity.class, new Intent()
                .putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD").putExtra("CARD_ITEM", card).putExtra("CARD_SELECTED", true)).setup().get();
        ((EditText) screen.findViewById(R.id.til_order_amount).findViewById(R.id.et_custom)).setText("150");
        PaymentSession.tap(screen.findViewById(R.id.btn_continue));

        Intent otpIntent = PaymentSession.next(screen);
        Activity otp = PaymentSession.confirmMasterPassOtp(otpIntent);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

        // Results are not passed between activities built separately, so the OTP screen's result
        // is handed to the order screen by hand, under the intent it started.
        shadowOf(screen).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        PaymentSession.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The cards are read back through the API with the company code set in PaymentSession;
        // only the first card is checked, so the list order matters.
        assertEquals(150, session.api.getClientCreditCards(
                "https://gateway.example/Wallet/api/CustomerOneTimeMaxPurchaseLimit/GetCustomerOneTimeMaxPurchaseLimit", "C0000501")
                .blockingGet().getData().get(0).getCollectionAmount());
    }
}
