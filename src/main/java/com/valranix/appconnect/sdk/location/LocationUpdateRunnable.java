/*
 * Runs on the thread started by the first subscription. It requests location updates through the
 * manager's extension and moves the state from requesting to having a valid update.
 */
package com.valranix.appconnect.sdk.location;

import com.valranix.appconnect.sdk.util.Logger;

final class LocationUpdateRunnable implements Runnable {
    final AppConnectLocationManager manager;
    final Logger logger;

    LocationUpdateRunnable(final AppConnectLocationManager manager, final Logger logger) {
        this.manager = manager;
        this.logger = logger;
    }

    @Override
    public final void run() {
        try {
            // Waits three seconds before taking the lock; if unsubscribe runs in that window it
            // sets STATE_NO_UPDATE, and this run then returns without requesting.
            Thread.sleep(3000);

            synchronized (AppConnectLocationManager.lock) {
                if (
                        manager.state != AppConnectLocationManager.STATE_REQUEST_LOCATION_UPDATE
                ) {
                    return;
                }

                // Resets the state so that a later subscribe can try again.
                if (manager.locationExtension == null) {
                    logger.error(
                            "Location extension not available, skipping requesting location updates"
                    );
                    manager.state = AppConnectLocationManager.STATE_NO_UPDATE;
                    return;
                }

                // Uses the manager's cached PendingIntent, which is the same one unsubscribe
                // removes updates with.
                manager.locationExtension.requestLocationUpdates(
                        manager.locationRequest,
                        AppConnectLocationManager.ensureLocationIntent(manager));

                logger.verbose("Starting/Invalidating location updates...");

                manager.state = AppConnectLocationManager.STATE_HAS_A_VALID_LOCATION_UPDATE;
            }
        } catch (SecurityException throwable) {
            logger.error("Location permissions are not met", throwable);
            synchronized (AppConnectLocationManager.lock) {
                manager.state = AppConnectLocationManager.STATE_NO_UPDATE;
            }
        } catch (InterruptedException e) {
            logger.error("Could not request location updates", e);
            synchronized (AppConnectLocationManager.lock) {
                manager.state = AppConnectLocationManager.STATE_NO_UPDATE;
            }
        }
    }
}
