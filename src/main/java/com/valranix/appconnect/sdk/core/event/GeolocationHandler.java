/*
 * Keeps location values under fixed keys, guarded by the instance lock so setters and
 * getAttributes called from different threads do not interleave. EventManager copies the snapshot
 * returned by getAttributes into each event.
 */
package com.valranix.appconnect.sdk.core.event;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The location attributes the app sets (city, country ... coordinates); added to every event
 * while geolocation is enabled by remote config.
 */
public final class GeolocationHandler {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public synchronized void setCity(final String city) {
        // A null city is stored as a null value, not removed; only clearCity removes the key.
        attributes.put("city", city);
    }

    public synchronized void clearCity() {
        attributes.remove("city");
    }

    public synchronized void setContinent(final String continent) {
        attributes.put("continent", continent);
    }

    public synchronized void clearContinent() {
        attributes.remove("continent");
    }

    public synchronized void setCountry(final String country) {
        attributes.put("country", country);
    }

    public synchronized void clearCountry() {
        attributes.remove("country");
    }

    public synchronized void setRegion(final String region) {
        attributes.put("region", region);
    }

    public synchronized void clearRegion() {
        attributes.remove("region");
    }

    /**
     * Both coordinates are set and cleared together and are stored as boxed doubles.
     */
    public synchronized void setCoordinates(final double longitude, final double latitude) {
        attributes.put("longitude", longitude);
        attributes.put("latitude", latitude);
    }

    public synchronized void clearCoordinates() {
        attributes.remove("longitude");
        attributes.remove("latitude");
    }

    public synchronized Map<String, Object> getAttributes() {
        // Returns a copy, so callers cannot change the handler's state. The copy is a HashMap, so
        // insertion order is lost.
        return new HashMap<>(attributes);
    }
}
