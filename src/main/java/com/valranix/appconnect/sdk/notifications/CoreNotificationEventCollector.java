/*
 * Records the lifecycle events of one notification (received, opened, dismissed and button click)
 * into the core client, tagging each with the notificationId and scheduleId given at construction.
 * Each method builds an Attributes chain, passes it with the event name to collectInternalEvent,
 * and then calls dispatchEvents at once, so recording an event and requesting dispatch happen in
 * the same call.
 */
package com.valranix.appconnect.sdk.notifications;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.Attributes;

final class CoreNotificationEventCollector implements NotificationReceiverEventCollector  {
    private final AppConnectCore core;
    private final String notificationId;
    private final String scheduleId;

    /**
     * Ids are stored as given; the handler builds this collector only when the notification id is
     * non-null, while the schedule id may still be null.
     */
    CoreNotificationEventCollector(AppConnectCore core, String notificationId, String scheduleId) {
        this.core = core;
        this.notificationId = notificationId;
        this.scheduleId = scheduleId;
    }

    @Override
    public void collectButtonClickEvent(String buttonId) {
        // The only event here with a third attribute, buttonId, added after the two shared ones.
        core.collectInternalEvent(AppConnectEventNames.NOTIFICATION_BUTTON_CLICK.eventName(),
                new Attributes().put("notificationId", notificationId)
                        .put("scheduleId", scheduleId)
                        .put("buttonId", buttonId));

        core.dispatchEvents();
    }

    @Override
    public void collectNotificationDismissedEvent() {
        core.collectInternalEvent(AppConnectEventNames.NOTIFICATION_DISMISSED.eventName(),
                new Attributes().put("notificationId", notificationId)
                        .put("scheduleId", scheduleId));

        core.dispatchEvents();
    }

    @Override
    public void collectNotificationOpenEvent() {
        core.collectInternalEvent(AppConnectEventNames.NOTIFICATION_OPEN.eventName(),
                new Attributes().put("notificationId", notificationId)
                        .put("scheduleId", scheduleId));

        core.dispatchEvents();
    }

    @Override
    public void collectNotificationReceivedEvent() {
        core.collectInternalEvent(AppConnectEventNames.NOTIFICATION_RECEIVED.eventName(),
                new Attributes().put("notificationId", notificationId)
                        .put("scheduleId", scheduleId));

        core.dispatchEvents();
    }
}
