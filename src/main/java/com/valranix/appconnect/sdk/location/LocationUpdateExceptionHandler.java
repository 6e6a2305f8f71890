/*
 * Handles anything the location-update thread throws outside its own catch blocks. It logs the
 * error and resets the manager to STATE_NO_UPDATE under the shared lock, so a later subscribe can
 * start a new request.
 */
package com.valranix.appconnect.sdk.location;

import com.valranix.appconnect.sdk.util.Logger;

final class LocationUpdateExceptionHandler implements Thread.UncaughtExceptionHandler {
    final AppConnectLocationManager manager;
    final Logger logger;

    LocationUpdateExceptionHandler(AppConnectLocationManager manager, Logger logger) {
        this.manager = manager;
        this.logger = logger;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        logger.error("Unexpected error occurred when requesting location updates", throwable);
        synchronized (AppConnectLocationManager.lock) {
            manager.state = AppConnectLocationManager.STATE_NO_UPDATE;
        }
    }
}
