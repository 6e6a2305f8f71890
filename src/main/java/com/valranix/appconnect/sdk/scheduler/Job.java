package com.valranix.appconnect.sdk.scheduler;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * {@link Job} class is wrapper class for scheduling work requests
 * via WorkManager.
 *
 * Use {@link com.valranix.appconnect.sdk.scheduler.Job.Builder} to build a
 * new {@link Job} instance.
 */
public final class Job {

    /**
     * Worker class to run.
     */
    private final Class<? extends ListenableWorker> service;

    /**
     * Tags added to the one-time work request.
     */
    private final List<String> tags;

    /**
     * A unique String name for the work request.
     */
    private final String uniqueWorkName;

    /**
     * Specifies the way that a new entry should interact with existing ones in
     * the queue with the same name.
     */
    private final ExistingWorkPolicy existingWorkPolicy;

    /**
     * Input data passed to the worker.
     */
    private final Data inputData;

    /**
     * Initial delay in seconds for a one-time work request. A value of 0 means there is
     * no initial delay.
     */
    private final long initialDelay;

    /**
     * Constraint flags, mapped to WorkManager constraints when the request is built.
     */
    private final int[] constraints;

    /**
     * Boolean for knowing, request is periodic or not.
     */
    private final boolean periodic;

    /**
     * Interval duration for periodic work request.
     */
    private final long periodicJobInterval;

    /**
     * This TimeUnit will be used by periodic work request for determining interval
     * duration.
     */
    private final TimeUnit periodicJobIntervalTimeUnit;

    /**
     * If {@code true}, an active backoff work with the same unique name is cancelled
     * before scheduling, when it is safe to do so.
     */
    private final boolean immediate;

    /**
     * The expected start time of the backoff work, or -1 if there is none.
     */
    private final long backoffExpectedStartTime;

    /**
     * Tags and constraints are kept by reference, not copied, so later changes to the caller's
     * list or array show through the getters.
     */
    private Job(Builder builder) {
        this.service = builder.service;
        this.uniqueWorkName = builder.uniqueWorkName;
        this.tags = builder.tags;
        this.existingWorkPolicy = builder.existingWorkPolicy;
        this.initialDelay = builder.initialDelay;
        this.constraints = builder.constraints;
        this.inputData = builder.extras;
        this.periodic = builder.periodic;
        this.periodicJobInterval = builder.periodicJobInterval;
        this.periodicJobIntervalTimeUnit = builder.periodicJobIntervalTimeUnit;
        this.immediate = builder.immediate;
        this.backoffExpectedStartTime = builder.backoffExpectedStartTime;
    }

    /**
     * A value of -1, the builder default, means no backoff time was set; the scheduler tracks the
     * work only for any other value.
     */
    public long getBackoffExpectedStartTime() {
        return backoffExpectedStartTime;
    }

    /**
     * May be null when setConstraints was never called; the request then gets no constraints.
     */
    public int[] getConstraints() {
        return constraints;
    }

    public ExistingWorkPolicy getExistingWorkPolicy() {
        return existingWorkPolicy;
    }

    /**
     * Read in seconds by the one-time request only; periodic requests never apply it.
     */
    public long getInitialDelay() {
        return initialDelay;
    }

    public Data getInputData() {
        return inputData;
    }

    public long getPeriodicJobInterval() {
        return periodicJobInterval;
    }

    public TimeUnit getPeriodicJobIntervalTimeUnit() {
        return periodicJobIntervalTimeUnit;
    }

    public Class<? extends ListenableWorker> getService() {
        return service;
    }

    /**
     * May be null; one-time requests skip null or empty lists, and periodic requests never add
     * tags.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * The scheduler appends its instance id to this name to form the WorkManager unique name, so
     * two instances using the same name get separate queues.
     */
    public String getUniqueWorkName() {
        return uniqueWorkName;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public boolean isPeriodic() {
        return periodic;
    }

    /**
     * Builder class for {@link Job}
     */
    public static final class Builder {

        private Class<? extends ListenableWorker> service;
        private List<String> tags;
        private String uniqueWorkName;
        /**
         * Defaults are APPEND, no delay, empty input data, not periodic and -1 for the backoff
         * time. Service, tags, name and constraints stay null unless set.
         */
        private ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.APPEND;
        private long initialDelay = 0;
        private int[] constraints;
        private Data extras = new Data.Builder().build();
        private boolean periodic;
        private long periodicJobInterval;
        private TimeUnit periodicJobIntervalTimeUnit;
        private boolean immediate;
        private long backoffExpectedStartTime = -1;

        public Builder setBackoffExpectedStartTime(long backoffExpectedStartTime) {
            this.backoffExpectedStartTime = backoffExpectedStartTime;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setExistingWorkPolicy(ExistingWorkPolicy existingWorkPolicy) {
            this.existingWorkPolicy = existingWorkPolicy;
            return this;
        }

        public Builder setExtras(Data extras) {
            this.extras = extras;
            return this;
        }

        public Builder setImmediate(boolean immediate) {
            this.immediate = immediate;
            return this;
        }

        public Builder setInitialDelay(long initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        /**
         * The interval and unit are read only when isPeriodic is true.
         */
        public Builder setPeriodic(boolean isPeriodic,
                                   long periodicJobInterval,
                                   TimeUnit periodicJobIntervalTimeUnit) {

            this.periodic = isPeriodic;
            this.periodicJobInterval = periodicJobInterval;
            this.periodicJobIntervalTimeUnit = periodicJobIntervalTimeUnit;
            return this;
        }

        public Builder setService(Class<? extends ListenableWorker> service) {
            this.service = service;
            return this;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setUniqueWorkName(String uniqueWorkName) {
            this.uniqueWorkName = uniqueWorkName;
            return this;
        }

        /**
         * Constructs a {@link Job} instance.
         */
        public Job build() {
            // No values are checked here, including a missing service or unique name.
            return new Job(this);
        }
    }
}
