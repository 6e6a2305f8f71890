package com.valranix.appconnect.sdk.analytics.session;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.util.DelayedTaskExecutor;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * One session controller per SDK instance.
 */
public final class AppConnectSessionStateControllerProvider {

    private static final Map<String, AppConnectSessionStateController> controllers = new HashMap<>();

    private AppConnectSessionStateControllerProvider() {
    }

    public static synchronized AppConnectSessionStateController getSessionController(final AppConnectConfig config,
                                                                                    final DelayedTaskExecutor delayedTaskExecutor,
                                                                                    final CurrentTimeProvider timeProvider,
                                                                                    final Logger logger) {
        AppConnectSessionStateController controller = controllers.get(config.getInstanceId());
        if (controller == null) {
            controller = new AppConnectSessionStateController(config, delayedTaskExecutor, timeProvider, logger);
            controllers.put(config.getInstanceId(), controller);
        }
        return controller;
    }
}
