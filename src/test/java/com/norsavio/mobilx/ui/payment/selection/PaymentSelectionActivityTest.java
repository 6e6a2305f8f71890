/*
 * After PaymentSession signs in, opens the company's payment card screen and waits until its list
 * holds at least one card. It then checks that the first fragment is the list fragment and that
 * the list holds exactly one card. It also checks that no AlertBottomSheet has been shown.
 */
package com.norsavio.mobilx.ui.payment.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AlertBottomSheet;

import com.norsavio.mobilx.ui.payment.PaymentSession;
import com.norsavio.mobilx.ui.payment.selection.list.PaymentSelectionListFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** The company's payment cards: MasterPass and the backend agree, so the list shows them with no sync. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSelectionActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void linkedAccountListsTheCompanyCards() throws Exception {
        PaymentSession session = new PaymentSession();
        PaymentSelectionActivity screen = Robolectric.buildActivity(PaymentSelectionActivity.class).setup().get();
        // rv_cards lives in a fragment and its adapter is filled from the backend reply, so the
        // view, the adapter and the count are each checked before use.
        PaymentSession.await(() -> screen.findViewById(R.id.rv_cards) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_cards)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(R.id.rv_cards)).getAdapter().getItemCount() > 0);

        // get(0) requires the list fragment to be the first fragment the manager holds.
        assertEquals(PaymentSelectionListFragment.class, screen.getSupportFragmentManager().getFragments().get(0).getClass());
        // Exactly one card, the count PaymentRegisterActivityTest restores after adding and
        // deleting its own.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_cards)).getAdapter().getItemCount());
        // no sync sheet: nothing to add or remove on either side
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertBottomSheet));
    }
}
