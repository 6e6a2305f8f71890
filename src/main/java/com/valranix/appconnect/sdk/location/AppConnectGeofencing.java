package com.valranix.appconnect.sdk.location;


/**
 * Geofencing: off unless enabled.
 */
public interface AppConnectGeofencing {

    void disableGeoFencing();

    void enableGeoFencing();

    boolean isEnabled();
}
