package com.valranix.appconnect.sdk.analytics.state;

/**
 * Receives the application's state: 0 foreground, 2 background.
 */
public interface ApplicationStateSubscriber {

    void onApplicationStateChanged(int applicationState);
}
