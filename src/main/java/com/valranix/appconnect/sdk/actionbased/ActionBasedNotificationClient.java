package com.valranix.appconnect.sdk.actionbased;


/**
 * Action-based notifications: pushes shown when a matching event is collected.
 */
public interface ActionBasedNotificationClient {

    void displayPushMessage(String pushId, String jobId);
}
