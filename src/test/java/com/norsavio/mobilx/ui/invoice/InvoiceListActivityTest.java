/*
 * Exercises the invoice list as the fleet manager that FleetManagerSession logs in. The tests
 * share all listed invoices as PDF files, open one invoice's PDF from its detail sheet, and narrow
 * the date range until the list is empty. Every test logs in again before building the activity.
 * Every tap goes through FleetManagerSession.tap, which first idles past the click debounce.
 * Outcomes are awaited with FleetManagerSession.await, which runs the main looper between checks.
 */
package com.norsavio.mobilx.ui.invoice;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.await;
import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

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
public class InvoiceListActivityTest {
    /**
     * One backend is shared by the class's tests.
     */
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /** The last three months' invoices are listed; the selected ones are shared as PDF files. */
    @Test
    public void listsInvoicesAndSharesTheSelectedAsPdf() throws Exception {
        // Besides saving tokens, login clears FileProvider's static path cache, so URIs are built
        // for this test's files directory.
        FleetManagerSession.login();
        InvoiceListActivity activity = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_invoice_list);
        // The default range lists exactly one invoice.
        await(() -> list.getAdapter().getItemCount() == 1);

        // The share icon, then select all, then the share button: the three taps a user makes, in
        // that order.
        tap(activity.findViewById(R.id.iv_share));
        tap(activity.findViewById(R.id.tv_all_select));
        tap(activity.findViewById(R.id.btn_invoice_share));

        // The share intent is wrapped in a chooser, and the SEND_MULTIPLE intent itself is the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("android.intent.action.SEND_MULTIPLE", send.getAction());
        // The stream URIs are issued under the app's FileProvider authority.
        assertEquals("tr.com.opet.otobilim.fileprovider", uris.get(0).getAuthority());
        // The PDF is written under FATURA in the activity's files directory. ISO-8859-1 maps each
        // byte to one char, so the %PDF header can be compared as text.
        File pdf = new File(activity.getFilesDir(), "FATURA/FATURA_FTR2026110001.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    /** An invoice's detail sheet opens the invoice PDF in a viewer through the FileProvider. */
    @Test
    public void detailSheetOpensTheInvoicePdf() throws Exception {
        FleetManagerSession.login();
        InvoiceListActivity activity = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_invoice_list);
        // Waits for the row to exist as a view, since its arrow is tapped next.
        await(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.iv_next));
        // The detail sheet is a dialog shown after the tap, so the test waits until it is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_show));

        Intent[] chooser = new Intent[1];
        // The viewer may be started from the activity or from the application, so both queues are
        // polled. The || only reads the application's queue when the activity's is empty.
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null
                || (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The viewer intent's data URI uses the FileProvider authority.
        assertEquals("tr.com.opet.otobilim.fileprovider", view.getData().getAuthority());
    }

    /** The range sheet: the end date, tapped and moved before the invoice's day reloads the list for that range (none left). */
    @Test
    public void dateRangeSheetReloadsTheListForTheNewRange() throws Exception {
        FleetManagerSession.login();
        InvoiceListActivity activity = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_invoice_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        tap(activity.findViewById(R.id.ib_filter));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        View endDate = sheet.findViewById(R.id.tv_end_date);
        // A dispatched touch, not performClick, so the end-date field takes focus as a finger tap
        // would give it.
        touch(sheet, endDate);
        assertTrue(endDate.isFocused());
        // One month before today, which is before the invoice's day, so no invoice is left in
        // range.
        LocalDate end = LocalDate.now().minusMonths(1);
        ((DatePicker) sheet.findViewById(R.id.date_picker)).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        tap(sheet.findViewById(R.id.btn_share));

        await(() -> activity.findViewById(R.id.layout_empty_state).getVisibility() == View.VISIBLE);
        // The stored end date matches the chosen date, and the empty adapter confirms the list was
        // reloaded.
        assertEquals(end, activity.getEndDate());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A finger's tap at the middle of the view, through the dialog's window. */
    private static void touch(Dialog dialog, View view) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, the same
        // space in which the dialog dispatches touches.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view: a view at (100, 400) sized 200 by 60 gives (200, 430).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN event and then an UP event at the same point, 50 ms apart, with meta state 0.
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the touch posted to the main looper before the caller checks focus.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
