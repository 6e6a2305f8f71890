/*
 * One method per notification event; only the button click carries data, which is the clicked
 * button's id.
 */
package com.valranix.appconnect.sdk.notifications;

/**
 * Collects the events of one notification.
 */
public interface NotificationReceiverEventCollector {

    void collectButtonClickEvent(String buttonId);

    void collectNotificationDismissedEvent();

    void collectNotificationOpenEvent();

    void collectNotificationReceivedEvent();
}
