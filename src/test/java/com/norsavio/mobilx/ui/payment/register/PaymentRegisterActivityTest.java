/*
 * Walks a card registration end to end. The add button on the company's one-card list opens the
 * register screen, where the form is filled and saved. The OTP screen is then confirmed, and each
 * result is handed back by hand to the screen that started it until the list shows two cards. The
 * test then deletes the new card by name and waits for one card again, so later tests on the same
 * backend find the list as before. list() looks the RecyclerView up afresh on every call.
 */
package com.norsavio.mobilx.ui.payment.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.DatePickerBottomSheet;

import com.norsavio.mobilx.ui.payment.PaymentSession;
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity;
import com.norsavio.mobilx.ui.profile.StandInSession;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** A new card from the company's card list: MasterPass asks for its SMS code, then the list holds the card. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRegisterActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aCardConfirmedByTheMasterPassCodeJoinsTheList() throws Exception {
        new PaymentSession();
        PaymentSelectionActivity cards = Robolectric.buildActivity(PaymentSelectionActivity.class).setup().get();
        // The list view and its adapter can appear only after the screen loads, so each is
        // null-checked before the count; the company starts with exactly one card.
        PaymentSession.await(() -> list(cards) != null && list(cards).getAdapter() != null && list(cards).getAdapter().getItemCount() == 1);
        PaymentSession.tap(cards.findViewById(R.id.btn_add_new_card));
        Intent opened = PaymentSession.next(cards);
        PaymentRegisterActivity register = Robolectric.buildActivity(PaymentRegisterActivity.class, opened).setup().get();

        EditText name = (EditText) register.findViewById(R.id.til_card_name).findViewById(R.id.et_custom);
        // type focuses a field, sets its text and moves focus to the other field, so each field's
        // on-leave validation runs; the two calls pass focus back and forth.
        StandInSession.type((EditText) register.findViewById(R.id.til_card_number).findViewById(R.id.et_custom), "5406675406675403", name);
        StandInSession.type(name, "Yakit Karti", register.findViewById(R.id.til_card_number).findViewById(R.id.et_custom));
        // Tapping the expiry field opens a date picker sheet; idling lets it show before the loop
        // looks for it.
        PaymentSession.tap(register.findViewById(R.id.til_expire_date).findViewById(R.id.et_custom));
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a DatePickerBottomSheet that is still showing is confirmed, keeping the date it
            // offers; other dialogs are left alone.
            if (dialog instanceof DatePickerBottomSheet && dialog.isShowing()) PaymentSession.tap(dialog.findViewById(R.id.btn_set_date));
        }
        ((CompoundButton) register.findViewById(R.id.switch_agreement)).setChecked(true);
        PaymentSession.tap(register.findViewById(R.id.btn_save));

        Intent otpOpened = PaymentSession.next(register);
        Activity otp = PaymentSession.confirmMasterPassOtp(otpOpened);
        // The OTP screen's own result code and data are passed on unchanged.
        shadowOf(register).receiveResult(otpOpened, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        PaymentSession.await(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // The register screen's result goes back to the card list under the intent that opened it,
        // and the test then waits for the list to reach two cards.
        shadowOf(cards).receiveResult(opened, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        PaymentSession.await(() -> list(cards).getAdapter().getItemCount() == 2);
        assertEquals(2, list(cards).getAdapter().getItemCount());

        // the company's cards as they were for the tests that follow (the stand-ins keep their state): the new card deleted from the list
        StandInSession.laidOutRows(StandInSession.rows(list(cards)));
        // The rows were measured and laid out just above so getChildAt can reach them; every row
        // named Yakit Karti has its delete button tapped.
        for (int i = 0; i < list(cards).getChildCount(); i++) {
            View row = list(cards).getChildAt(i);
            if ("Yakit Karti".equals(((TextView) row.findViewById(R.id.tv_card_name)).getText().toString())) PaymentSession.tap(row.findViewById(R.id.btn_delete));
        }
        // Deletion goes through the backend, so the count drops back to one only after the reply
        // arrives.
        PaymentSession.await(() -> list(cards).getAdapter().getItemCount() == 1);
        assertEquals(1, list(cards).getAdapter().getItemCount());
    }

    private static RecyclerView list(Activity cards) {
        return cards.findViewById(R.id.rv_cards);
    }
}
