/*
 * Opens the transaction report screen the way a user reaches it. The test logs in as the fleet
 * manager, opens a vehicle's dashboard, taps its report button and builds the report activity from
 * the intent the tap started. It then waits on the report's content: one row for vehicle 7001, and
 * the empty state's title for vehicle 7002.
 */
package com.norsavio.mobilx.ui.transaction;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.ui.invoice.FleetManagerSession;
import com.norsavio.mobilx.ui.transaction.historyreportlist.TransactionHistoryReportListActivity;
import com.norsavio.mobilx.ui.vehicle.dashboard.VehicleDashboardActivity;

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
    /**
     * One backend per class, started before the first test and stopped after the last.
     */
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /** The report button of a vehicle's dashboard lists the vehicle's limit changes. */
    @Test
    public void dashboardsReportButtonListsTheVehiclesLimitChanges() throws Exception {
        TransactionHistoryReportListActivity activity = openReport(7001, "34ABC123");
        RecyclerView list = activity.findViewById(R.id.rv_transaction_report);
        // Vehicle 7001 is expected to have exactly one limit change in the report list.
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** The report of a vehicle with no limit changes shows its empty state's title. */
    @Test
    public void reportOfAVehicleWithNoLimitChangesShowsTheEmptyStatesTitle() throws Exception {
        TransactionHistoryReportListActivity activity = openReport(7002, "34XYZ789");
        TextView title = activity.findViewById(R.id.layout_empty_state).findViewById(R.id.tv_empty_state_title);
        // contentEquals compares the characters whatever CharSequence type the view holds. isShown
        // also requires the view and every ancestor to be visible, so a title set on a hidden
        // empty state does not count.
        await(() -> activity.getString(R.string.Vehicle_Label_TransactionHistoryReport).contentEquals(title.getText()) && title.isShown());
    }

    private static TransactionHistoryReportListActivity openReport(int vehicleId, String plate) throws Exception {
        // Logging in first gives the dashboard's and the report's requests a token.
        FleetManagerSession.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDashboardActivity.class)
                .putExtra("VEHICLE_ID", vehicleId).putExtra("PLATE", plate).putExtra("IS_ACTIVE", true);
        VehicleDashboardActivity dashboard = Robolectric.buildActivity(VehicleDashboardActivity.class, intent).setup().get();
        FleetManagerSession.tap(dashboard.findViewById(R.id.btn_transaction_report));
        // Read without waiting, so the tap must start the report synchronously before it returns.
        Intent report = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(TransactionHistoryReportListActivity.class, report).setup().get();
    }
}
