/*
 * Caches one job scheduler per instance id in a static map and creates a WorkManager-based one the
 * first time an id is requested.
 */
package com.valranix.appconnect.sdk.scheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * One WorkManager scheduler per SDK instance.
 */
public final class AppConnectJobSchedulerProvider {

    private static final Map<String, AppConnectJobScheduler> schedulers = new HashMap<>();

    private AppConnectJobSchedulerProvider() {
    }

    /**
     * This method is synchronized so that two threads asking for the same id at once get the same
     * scheduler rather than each creating one. Entries are never removed from the map.
     */
    public static synchronized AppConnectJobScheduler getJobScheduler(final String instanceId) {
        AppConnectJobScheduler scheduler = schedulers.get(instanceId);
        if (scheduler == null) {
            scheduler = new WorkManagerJobScheduler(instanceId);
            schedulers.put(instanceId, scheduler);
        }
        return scheduler;
    }
}
