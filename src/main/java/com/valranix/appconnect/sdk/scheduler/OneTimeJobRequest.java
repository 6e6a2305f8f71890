/*
 * Turns a non-periodic Job into a WorkManager one-time request, with constraints from
 * WorkConstraintsBuilder, input data from the base class, and the job's initial delay read as
 * seconds.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.CollectionUtil;

import java.util.concurrent.TimeUnit;

final class OneTimeJobRequest extends BaseJobRequest {

    private final BuildInfoProvider buildInfoProvider;

    OneTimeJobRequest(Job job, String instanceId,
                      BuildInfoProviderImpl buildInfoProvider) {
        super(job, instanceId);

        this.buildInfoProvider = buildInfoProvider;
    }

    public WorkRequest buildRequest() {
        final Constraints constraints =
                new WorkConstraintsBuilder(job, buildInfoProvider)
                        .buildConstraints();

        OneTimeWorkRequest.Builder workBuilder =
                new OneTimeWorkRequest.Builder(job.getService())
                        .setConstraints(constraints)
                        .setInputData(createInputData())
                        .setInitialDelay(job.getInitialDelay(), TimeUnit.SECONDS);

        // Tags are added only when the list is non-empty. addTag returns the builder, so it is
        // reassigned here to keep chaining.
        if (!CollectionUtil.isEmpty(job.getTags())) {
            for (String tag : job.getTags()) {
                workBuilder = workBuilder.addTag(tag);
            }
        }

        return workBuilder.build();
    }
}
