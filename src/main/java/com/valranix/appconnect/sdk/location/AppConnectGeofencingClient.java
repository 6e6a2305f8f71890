/*
 * Geofencing controller bound to the application context provider, so callers supply only the
 * config and the logger.
 */
package com.valranix.appconnect.sdk.location;

import android.annotation.SuppressLint;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.Logger;

public class AppConnectGeofencingClient extends GeofencingController {

    /**
     * Lint's missing-permission check is suppressed for the super call; this constructor does not
     * check location permission itself.
     */
    @SuppressLint("MissingPermission")
    public AppConnectGeofencingClient(final AppConnectConfig appConnectConfig,
                                      final Logger logger) {
        super(ApplicationContextProvider.getInstance(), appConnectConfig, logger);
    }
}
