package com.norsavio.mobilx.ui.transaction;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.await;
import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.ui.invoice.FleetManagerSession;
import com.norsavio.mobilx.ui.transaction.tab.TransactionTabActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
                && ((RecyclerView) activity.findViewById(R.id.rv_transaction_history)).getAdapter().getItemCount() >= 1); // the seed's, and any sale of an earlier test
    }

    /** The history sheet downloads the period's history as a PDF and offers it to share. */
    @Test
    public void historySheetSharesTheDownloadedPdf() throws Exception {
        FleetManagerSession.login();
        TransactionTabActivity activity = Robolectric.buildActivity(TransactionTabActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.tv_transaction_history) != null);
        tap(activity.findViewById(R.id.tv_transaction_history));
        // the loading dialog may show last; wait for the history sheet itself
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lastMonth) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.tv_lastMonth));
        tap(sheet.findViewById(R.id.btn_share));

        // The sheet launches the chooser from its download thread; it is recorded on the application.
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("tr.com.opet.otobilim.fileprovider", uri.getAuthority());
    }
}
