/*
 * Public entry point that bundles the SDK's database, session state controller, core, time
 * provider and logger into an ActionBasedComponents object and hands it to
 * ActionBasedNotificationManager; it adds no behaviour of its own.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

/**
 * {@link ActionBasedNotificationManager} implementation of the Connect SDK.
 */
public final class AppConnectActionBasedNotificationClient extends ActionBasedNotificationManager {

    public AppConnectActionBasedNotificationClient(final AppConnectDBI appConnectDBI,
                                                   final AppConnectSessionStateController sessionStateController,
                                                   final AppConnectCore appConnectCore,
                                                   final CurrentTimeProvider currentTimeProvider,
                                                   final Logger log) {
        // The arguments are passed through unchanged, in the order they are received.
        super(new ActionBasedComponents(appConnectDBI,
                sessionStateController,
                appConnectCore,
                currentTimeProvider,
                log));
    }
}
