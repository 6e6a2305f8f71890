/*
 * Shared base for one-time and periodic requests. It holds the job and the instance id, and builds
 * the worker input data.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.work.Data;

abstract class BaseJobRequest {

    protected final String instanceId;
    protected final Job job;

    BaseJobRequest(Job job,
                   String instanceId) {

        this.job = job;
        this.instanceId = instanceId;
    }

    /**
     * The instance id is put after putAll, so it overrides any job entry stored under the same
     * key.
     */
    protected final Data createInputData() {
        return new Data.Builder()
                .putAll(job.getInputData())
                .putString(WorkManagerJobScheduler.KEY_INSTANCE_ID, instanceId)
                .build();
    }
}
