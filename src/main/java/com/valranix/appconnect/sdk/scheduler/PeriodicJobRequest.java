/*
 * Turns a periodic Job into a WorkManager periodic request using the job's interval and time unit,
 * with the same constraints and input data as a one-time request.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;

final class PeriodicJobRequest extends BaseJobRequest {

    private final BuildInfoProvider buildInfoProvider;

    PeriodicJobRequest(Job job, String instanceId,
                       BuildInfoProviderImpl buildInfoProvider) {
        super(job, instanceId);

        this.buildInfoProvider = buildInfoProvider;
    }

    WorkRequest buildRequest() {
        final Constraints constraints =
                new WorkConstraintsBuilder(job, buildInfoProvider)
                        .buildConstraints();

        // WorkManager applies its own minimum periodic interval, so an interval of 5 minutes is
        // raised to that minimum rather than rejected.
        return new PeriodicWorkRequest.Builder(
                job.getService(),
                job.getPeriodicJobInterval(),
                job.getPeriodicJobIntervalTimeUnit())
                .setConstraints(constraints)
                .setInputData(createInputData())
                .build();
    }
}
