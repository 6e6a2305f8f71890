/*
 * Keeps a process-wide map from instance id to the built SDK, with all access synchronized on the
 * class.
 */
package com.valranix.appconnect.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The built SDK instances by instance id, so workers, receivers and services find theirs.
 */
public final class AppConnectHolder {

    /**
     * LinkedHashMap keeps insertion order, so iterating over getInstances visits instances in the
     * order they were built.
     */
    private static final Map<String, AppConnect> instances = new LinkedHashMap<>();

    private AppConnectHolder() {
    }

    static synchronized void put(final String instanceId, final AppConnect appConnect) {
        instances.put(instanceId, appConnect);
    }

    public static synchronized AppConnect getInstance(final String instanceId) {
        // A null id returns null without touching the map.
        return instanceId == null ? null : instances.get(instanceId);
    }

    public static synchronized boolean isEmpty() {
        return instances.isEmpty();
    }

    public static synchronized Map<String, AppConnect> getInstances() {
        // Returns a read-only copy, so callers can iterate without holding the lock.
        return Collections.unmodifiableMap(new LinkedHashMap<>(instances));
    }
}
