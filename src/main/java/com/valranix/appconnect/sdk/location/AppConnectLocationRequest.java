/*
 * Holds the four values a location update request is built from, fixed at construction, with no
 * setters. The getters widen the stored ints: the two intervals come back as long and the smallest
 * displacement as float.
 */
package com.valranix.appconnect.sdk.location;

/**
 * How often and how precisely location updates are asked for.
 */
public final class AppConnectLocationRequest {

    private final int interval;

    private final int fastestInterval;

    private final int priority;

    private final int smallestDisplacement;

    public AppConnectLocationRequest(final int interval, final int fastestInterval, final int priority,
                                     final int smallestDisplacement) {
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.priority = priority;
        this.smallestDisplacement = smallestDisplacement;
    }

    /**
     * Stored as int and returned as long, so 60000 comes back as 60000L.
     */
    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The int is widened to float, so 25 is returned as 25.0f.
     */
    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
