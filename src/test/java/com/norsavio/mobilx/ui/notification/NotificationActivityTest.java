package com.norsavio.mobilx.ui.notification;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.await;
import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.tap;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import com.norsavio.mobilx.ui.invoice.FleetManagerSession;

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

    /** The user's notifications are listed; tapping an unread one marks it opened on the server. */
    @Test
    public void listsNotificationsAndMarksATappedOneOpened() throws Exception {
        ApiService api = FleetManagerSession.login();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount()); // a fuel sale of an earlier test adds one

        tap(list.getChildAt(0));
        await(() -> api.getUserNotifications().blockingGet().getData().stream().anyMatch(n -> n.isOpened()));
    }
}
