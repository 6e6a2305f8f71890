package com.norsavio.mobilx.ui.transaction;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.await;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.ui.invoice.FleetManagerSession;
import com.norsavio.mobilx.ui.transaction.tab.TransactionTabActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

@RunWith(RobolectricTestRunner.class)
public class TransactionTabActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /** The successful tab lists the company's completed fuel purchase. */
    @Test
    public void successfulTabListsCompletedTransactions() throws Exception {
        FleetManagerSession.login();
        TransactionTabActivity activity = Robolectric.buildActivity(TransactionTabActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.rv_transaction_history) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_transaction_history)).getAdapter().getItemCount() == 1);
    }
}
