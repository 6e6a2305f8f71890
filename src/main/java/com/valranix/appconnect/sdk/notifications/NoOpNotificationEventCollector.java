package com.valranix.appconnect.sdk.notifications;

/**
 * Used when no SDK instance is found for a notification: nothing is collected.
 */
public final class NoOpNotificationEventCollector implements NotificationReceiverEventCollector {

    @Override
    public void collectButtonClickEvent(final String buttonId) {
    }

    @Override
    public void collectNotificationDismissedEvent() {
    }

    @Override
    public void collectNotificationOpenEvent() {
    }

    @Override
    public void collectNotificationReceivedEvent() {
    }
}
