package com.valranix.appconnect.sdk.scheduler;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.UUID;

/**
 * Schedules the SDK's background jobs.
 */
public interface AppConnectJobScheduler {

    /**
     * The callback gets the job's work id, or null when it could not be scheduled.
     */
    void schedule(Job job, Callback<UUID> callback);

    void cancelByTag(String tag);

    void cancelByUniqueName(String uniqueWorkName);
}
