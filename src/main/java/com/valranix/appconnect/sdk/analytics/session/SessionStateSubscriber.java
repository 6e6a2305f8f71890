package com.valranix.appconnect.sdk.analytics.session;

import com.valranix.appconnect.sdk.network.models.ClientSession;

/**
 * Receives the start and end of client sessions.
 */
public interface SessionStateSubscriber {

    void onSessionStart(ClientSession startedSession);

    void onSessionExpired(ClientSession expiredSession);

    void onSessionStartFailed();
}
