package com.valranix.appconnect.sdk.actionbased;

/**
 * Action-based notifications while the SDK is disabled: nothing is shown.
 */
public final class AppConnectNoOpActionBasedNotificationClient implements ActionBasedNotificationClient {

    @Override
    public void displayPushMessage(final String pushId, final String jobId) {
    }
}
