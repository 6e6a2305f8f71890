package com.valranix.appconnect.sdk.location;

/**
 * Geofencing while the SDK is disabled: never enabled.
 */
public final class AppConnectNoOpGeofencing implements AppConnectGeofencing {

    @Override
    public void enableGeoFencing() {
    }

    @Override
    public void disableGeoFencing() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
