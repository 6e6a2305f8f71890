/*
 * Holds a circular geofence as read from JSON. The id arrives under the key "id" and is read
 * through getGeofenceId. There is no constructor taking values and no setter, so code never sets
 * the fields directly.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

/**
 * A circular region: id, centre and radius in metres.
 */
public final class AppConnectGeofence {

    @Json(name = "id")
    private String geofenceId;

    @Json(name = "latitude")
    private double latitude;

    @Json(name = "longitude")
    private double longitude;

    /**
     * Radius is a float, while the two coordinates are doubles.
     */
    @Json(name = "radius")
    private float radius;

    public String getGeofenceId() {
        return geofenceId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
