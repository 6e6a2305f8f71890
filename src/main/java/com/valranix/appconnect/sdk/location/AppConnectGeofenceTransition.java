/*
 * Immutable pair of a transition type and the ids of the geofences it concerns, passed from the
 * broadcast receiver into the transition job's input data.
 */
package com.valranix.appconnect.sdk.location;

public final class AppConnectGeofenceTransition {

    private final String transition;

    private final String[] geofenceIds;

    public AppConnectGeofenceTransition(final String transition, final String[] geofenceIds) {
        this.transition = transition;
        this.geofenceIds = geofenceIds;
    }

    public String[] getGeofenceIds() {
        return geofenceIds;
    }

    public String getTransition() {
        return transition;
    }
}
