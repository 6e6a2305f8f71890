/*
 * Schedules jobs through WorkManager on one background thread shared by all instances, naming each
 * unique work as the job's unique name followed by the instance id. An immediate job first tries
 * to cancel a tracked backoff work. A one-time job gets a policy that keeps running work from
 * being replaced. A job with a backoff start time has its work id recorded in pendingBackoffTimes
 * and observed on the main thread by BackoffWorkObserver, which removes the entry when the work
 * finishes. The callback receives the request id once WorkManager confirms the enqueue, or null on
 * failure.
 */
package com.valranix.appconnect.sdk.scheduler;

import android.os.Handler;
import android.os.Looper;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Schedules {@link Job}s through WorkManager.
 */
public final class WorkManagerJobScheduler implements AppConnectJobScheduler {

    public static final String TAG = "WorkManagerJobScheduler";

    /**
     * Time provider to get the current time
     */
    private final static CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();

    /**
     * Key of the {@link AppConnect} instance id in the worker input data.
     */
    public static final String KEY_INSTANCE_ID = "WorkManagerJobScheduler.APPCONNECT_INSTANCE_ID";

    /**
     * Created on the first schedule call and shared by every scheduler instance. Being
     * single-threaded, it runs scheduling tasks one at a time in submission order, so the blocking
     * get calls below never run concurrently.
     */
    private static ExecutorService executor;

    /**
     * There is only one main thread handler for all app connect instances.
     */
    private static Handler handler;

    private final String instanceId;
    /**
     * Package-visible so BackoffWorkObserver can log and query work info through this scheduler.
     */
    final Logger logger;
    final WorkManager workManager;

    /**
     * Holds the expected start times of the tracked backoff works by their work id.
     * An entry is removed when its work is finished or cancelled for an immediate dispatch.
     */
    final HashMap<UUID, Long> pendingBackoffTimes = new HashMap<>();

    private final BuildInfoProviderImpl buildInfoProvider =
            new BuildInfoProviderImpl();

    /**
     * Uses the AppConnect instance's logger, tagged with TAG, when the holder has that instance.
     * Otherwise it falls back to a plain tagged log and reports the failed lookup. WorkManager is
     * obtained from the application context in both cases.
     */
    WorkManagerJobScheduler(String instanceId) {
        this.instanceId = instanceId;

        final AppConnect appConnect =
                AppConnectHolder.getInstance(instanceId);
        if (appConnect != null) {
            this.logger = new ConnectTaggedLog(appConnect.getLogger(), TAG);
        } else {
            this.logger = new ConnectLog(TAG);
            this.logger.error("Could not get AppConnect instance with the instanceId: "
                    + instanceId);
        }

        this.workManager = WorkManager.getInstance(
                ApplicationContextProvider.getInstance().getApplication());
    }

    @Override
    public void cancelByTag(final String tag) {
        workManager.cancelAllWorkByTag(tag);
    }

    @Override
    public void cancelByUniqueName(final String uniqueWorkName) {
        workManager.cancelUniqueWork(uniqueWorkName);
    }

    /**
     * Cancels the tracked backoff work of the given unique work,
     * unless it is about to start.
     */
    static void cancelBackoffForImmediate(WorkManagerJobScheduler self, String uniqueWorkName) {
        // Runs on the executor thread and blocks on WorkManager futures. Only works whose ids are
        // in pendingBackoffTimes are considered, and the method returns at the first such work
        // whether or not it was cancelled.
        try {
            List<WorkInfo> workInfos = self.workManager.getWorkInfosForUniqueWork(uniqueWorkName).get();

            for (WorkInfo workInfo : workInfos) {

                UUID workId = workInfo.getId();
                Long backoffTime = self.pendingBackoffTimes.get(workId);

                if (backoffTime == null) continue;

                long now = timeProvider.getTimeInMillis();

                // Cancel only if the backoff work starts more than 2048 ms from now
                long safeTimeThresholdDiff = backoffTime - now;
                // Example: a backoffTime of 10000 and a now of 7000 give 3000, which is above
                // 2048, so the work is cancelled. With a now of 8500 the difference is 1500, and
                // the work is left to run.
                if (safeTimeThresholdDiff > 2048) {
                    // Waits for the cancel to complete before forgetting the entry. A failed
                    // cancel throws to the catch, so the entry stays.
                    self.workManager.cancelWorkById(workId)
                            .getResult()
                            .get();

                    self.pendingBackoffTimes.remove(workId);
                    self.logger.debug("Scheduled backoff work is cancelled for immediate dispatch");
                } else {
                    self.logger.debug("Scheduled backoff work is not safe to cancel, skipping cancellation for immediate dispatch");
                }

                return;
            }
        } catch (ExecutionException | InterruptedException e) {
            self.logger.error("Error occurred while attempting to cancel backoff work", e);
        }
    }

    /**
     * Resolves the existing work policy for the en-queued work
     */
    static ExistingWorkPolicy resolveExistingWorkPolicy(WorkManagerJobScheduler self, Job job) {
        // Only REPLACE is ever changed; any other policy is returned as given.
        ExistingWorkPolicy existingWorkPolicy = job.getExistingWorkPolicy();

        // A running work is not replaced, the new work is appended instead.

        String methodMeta = job.getUniqueWorkName() + self.instanceId;

        boolean isRunning = false;

        if (existingWorkPolicy == ExistingWorkPolicy.REPLACE) {
            try {
                // Blocking tag query. Any failure leaves isRunning false, so the requested REPLACE
                // is kept.
                List<WorkInfo> workInfos = self
                        .workManager
                        .getWorkInfosByTag(methodMeta)
                        .get();

                for (WorkInfo workInfo : workInfos) {
                    if (workInfo.getState() == WorkInfo.State.RUNNING) {
                        isRunning = true;
                        break;
                    }
                }
            } catch (Throwable t2) {
                isRunning = false;
            }
        }

        // Example: a policy of REPLACE with one matching work in RUNNING gives APPEND, so the new
        // request queues after the running one instead of cancelling it.
        if (isRunning) {
            self.logger.verbose("WorkManager job with ["
                    + methodMeta
                    + "] tag, existing work policy from replace to append");

            existingWorkPolicy = ExistingWorkPolicy.APPEND;
        }

        return existingWorkPolicy;
    }

    /**
     * Maps the job's existing work policy to the periodic work policy
     */
    static ExistingPeriodicWorkPolicy toPeriodicWorkPolicy(WorkManagerJobScheduler self, Job job) {
        // KEEP maps to KEEP. Every other one-time policy, including APPEND, becomes REPLACE for
        // periodic work.
        return job.getExistingWorkPolicy() == ExistingWorkPolicy.KEEP
                ? ExistingPeriodicWorkPolicy.KEEP
                : ExistingPeriodicWorkPolicy.REPLACE;
    }

    /**
     * Records the expected start time of the backoff work and observes
     * the work on the main thread until it is finished.
     */
    static void trackBackoffWork(WorkManagerJobScheduler self, UUID workUuid, long expectedStartTime) {

        // Recorded synchronously on the calling thread, so a later scheduling task on the executor
        // already sees the entry.
        self.pendingBackoffTimes.put(workUuid, expectedStartTime);

        Handler safeHandler;

        // The Handler is created once under the class lock and shared by all instances. Posting
        // defers the LiveData observation to the main thread.
        synchronized (WorkManagerJobScheduler.class) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            safeHandler = handler;
        }

        safeHandler.post(new BackoffWorkObserver(self, workUuid));
    }

    @Override
    public void schedule(final Job job,
                         final Callback<UUID> onJobEnqueued) {

        Executor safeExecutor;

        // The class lock ensures the executor is created only once, even when several instances
        // call schedule at the same time.
        synchronized (WorkManagerJobScheduler.class) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }

            safeExecutor = executor;
        }

        safeExecutor.execute(new Runnable() {

            @Override
            public void run() {
                UUID uuid;
                Operation continuation;

                // The unique work name includes the instance id, so equal job names in different
                // instances do not collide.
                String methodMeta = job.getUniqueWorkName() + instanceId;

                if (job.isImmediate()) {
                    logger.debug("Immediate dispatch request received, "
                            + "any active backoff will be cancelled if safe");
                    // Runs before enqueueing and blocks until any cancel finishes, so the new
                    // request is enqueued after it.
                    cancelBackoffForImmediate(WorkManagerJobScheduler.this, methodMeta);
                }

                WorkRequest request;

                if (job.isPeriodic()) {
                    request = new PeriodicJobRequest(job, instanceId, buildInfoProvider)
                            .buildRequest();

                    continuation = workManager.enqueueUniquePeriodicWork(methodMeta,
                            toPeriodicWorkPolicy(WorkManagerJobScheduler.this, job), (PeriodicWorkRequest) request);
                } else {
                    // Resolved before the request is built. It reads work states by tag, which
                    // blocks the executor thread.
                    final ExistingWorkPolicy existingWorkPolicy =
                            resolveExistingWorkPolicy(
                                    WorkManagerJobScheduler.this,
                                    job
                            );

                    request = new OneTimeJobRequest(job, instanceId, buildInfoProvider)
                            .buildRequest();

                    continuation = workManager.enqueueUniqueWork(methodMeta,
                            existingWorkPolicy, (OneTimeWorkRequest) request);
                }

                // The id comes from the built request, so the tracking below does not wait for the
                // enqueue result.
                uuid = request.getId();

                long backoffExpectedStartTime = job.getBackoffExpectedStartTime();

                // -1 is the Job default for no backoff start time, so only jobs that set one are
                // tracked.
                if (backoffExpectedStartTime != -1) {
                    trackBackoffWork(
                            WorkManagerJobScheduler.this,
                            uuid,
                            backoffExpectedStartTime
                    );
                }

                try {
                    // Blocks until WorkManager reports the enqueue outcome. A failure or interrupt
                    // is logged, and the callback gets null instead of an id.
                    continuation.getResult().get();

                    if (onJobEnqueued != null) {
                        onJobEnqueued.onComplete(uuid);
                    }
                } catch (ExecutionException | InterruptedException e) {
                    logger.error("Failed to enqueue dispatch work", e);

                    if (onJobEnqueued != null) {
                        onJobEnqueued.onComplete(null);
                    }
                }
            }
        });
    }
}
