/*
 * Signs in through FleetManagerSession, opens the period invoice list and waits for a single row.
 * It checks that the date filter shows 01/11/2026 - 30/11/2026. It then taps share and checks that
 * the shared file's URI carries the app's file provider authority.
 */
package com.norsavio.mobilx.ui.periodinvoices;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.await;
import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.ui.invoice.FleetManagerSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

@RunWith(RobolectricTestRunner.class)
public class PeriodInvoiceListActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /** The newest period's fuel purchases are listed at once and shared as a spreadsheet. */
    @Test
    public void listsTheNewestPeriodAndSharesItsSpreadsheet() throws Exception {
        FleetManagerSession.login();
        PeriodInvoiceListActivity activity = Robolectric.buildActivity(PeriodInvoiceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_invoice_period_list);
        // Exactly one purchase is expected in that period; await polls until the adapter reports
        // it.
        await(() -> list.getAdapter().getItemCount() == 1);
        TextView range = activity.findViewById(R.id.layout_filter).findViewById(R.id.tv_date_range);
        assertEquals("01/11/2026 - 30/11/2026", range.getText().toString());

        tap(activity.findViewById(R.id.btn_invoice_share));
        // The share button starts a chooser for result; the actual send intent is wrapped in the
        // chooser's EXTRA_INTENT, and the file travels in its EXTRA_STREAM.
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under this authority is how the receiving app gets read access to the
        // spreadsheet.
        assertEquals("tr.com.opet.otobilim.fileprovider", uri.getAuthority());
    }
}
