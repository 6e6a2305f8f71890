package com.norsavio.mobilx.ui.transaction;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.await;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.ui.invoice.FleetManagerSession;
import com.norsavio.mobilx.ui.transaction.historyreportlist.TransactionHistoryReportListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryReportListActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /** A vehicle's limit changes are listed. */
    @Test
    public void listsTheVehiclesLimitChanges() throws Exception {
        FleetManagerSession.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryReportListActivity.class)
                .putExtra("VEHICLE_ID", 7001).putExtra("VEHICLE_PLATE", "34ABC123");
        TransactionHistoryReportListActivity activity = Robolectric.buildActivity(TransactionHistoryReportListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_transaction_report);
        await(() -> list.getAdapter().getItemCount() == 1);
    }
}
