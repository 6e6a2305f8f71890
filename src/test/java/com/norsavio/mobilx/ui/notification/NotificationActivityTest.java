/*
 * Signs in through FleetManagerSession and opens the notification screen against the
 * BackendStandInRule backend. It checks that some row shows the date 10.12.2026. It then checks
 * that tapping the first row leaves at least one notification marked opened on the server. The
 * await and tap helpers come from FleetManagerSession. Data left by earlier tests may add rows, so
 * the row count is never fixed.
 */
package com.norsavio.mobilx.ui.notification;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.await;
import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import com.norsavio.mobilx.ui.invoice.FleetManagerSession;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /** The user's notifications are listed with their own dates; tapping an unread one marks it opened on the server. */
    @Test
    public void listsNotificationsAndMarksATappedOneOpened() throws Exception {
        ApiService api = FleetManagerSession.login();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        // The second half waits until every adapter item has a child view, so the loop below walks
        // all rows and not just the first ones bound.
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount()); // a fuel sale of an earlier test adds one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // a row is bound 100 ms after it is laid out
        boolean seedDateShown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The |= keeps the flag true once any row matches, so the row order of the list does
            // not matter.
            seedDateShown |= "10.12.2026".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_notification_time)).getText().toString());
        }
        assertTrue("the seed notification shows its own date", seedDateShown);

        tap(list.getChildAt(0));
        // The result is judged by the server, not by the row's look: each poll re-reads the user's
        // notifications through the API until any one reports opened.
        await(() -> api.getUserNotifications().blockingGet().getData().stream().anyMatch(n -> n.isOpened()));
    }
}
