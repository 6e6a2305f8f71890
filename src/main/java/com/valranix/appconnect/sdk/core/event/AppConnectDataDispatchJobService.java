/*
 * WorkManager worker that drains stored records to the server in batches. Each batch is fetched,
 * filtered by the retention policy and sent with a synchronous Retrofit call. Sent records are
 * deleted, and the worker recurses while more records remain. Records that all fail retention are
 * deleted without sending. On a transport error, the worker schedules replacement work with a
 * capped, randomized exponential delay and passes the attempt number and accumulated delay forward
 * in the input data. A subclass supplies the dependency provider for the AppConnect instance named
 * in the input data.
 */
package com.valranix.appconnect.sdk.core.event;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.callbacks.AppConnectSynchronousCallBack;
import com.valranix.appconnect.sdk.scheduler.Job;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.Logger;
import retrofit2.Call;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Worker class that dispatches stored data in batches
 *
 * @param <M> Model type
 */
public abstract class AppConnectDataDispatchJobService<M, ResponseModelT extends BaseResponseModel> extends Worker {

    /**
     * Read from the work input data; it selects which registered AppConnect instance this run
     * serves.
     */
    protected final String instanceId;

    private final Logger logger;
    private DataDispatcherDependencyProvider<M, ResponseModelT> dependencyProvider;
    private int maxBatchSize;
    /**
     * Shared by all workers; it draws the random part of each backoff delay.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * Constructor
     */
    public AppConnectDataDispatchJobService(Context appContext, WorkerParameters params) {
        super(appContext, params);
        instanceId = params.getInputData().getString("WorkManagerJobScheduler.APPCONNECT_INSTANCE_ID");

        // If no instance is registered under the id, dependencyProvider stays null, the logger
        // stays untagged, and doWork ends without dispatching.
        AppConnect instance = AppConnectHolder.getInstance(instanceId);
        if (instance == null) {
            logger = new ConnectLog("DataDispatchJobService");
            return;
        }
        dependencyProvider = createDependencyProvider(instance);
        maxBatchSize = dependencyProvider.getMaxBatchSize();
        // The tag carries the model class name and the WorkManager work id, so log lines from
        // concurrent workers can be told apart.
        String tag = "DataDispatchJobService-" + dependencyProvider.getModelClassName() + "][jobId=" + getId();
        logger = new ConnectTaggedLog(dependencyProvider.getLogger(), tag);
    }

    protected abstract DataDispatcherDependencyProvider<M, ResponseModelT> createDependencyProvider(AppConnect instance);

    /**
     * Input for a first run: attemptNo is 1 and no delay key is set, so later reads of delay fall
     * back to 0.
     */
    static Data createInitialInputData() {
        return new Data.Builder()
                .putInt("attemptNo", 1)
                .build();
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Reports success so the work simply ends instead of being retried without an instance.
        if (dependencyProvider == null) {
            logger.error("Dependency provider is null, cannot dispatch data");
            return ListenableWorker.Result.success();
        }

        logger.verbose("Dependency setup completed. Starting dispatch");

        return dispatchBatch(false);
    }

    private ListenableWorker.Result dispatchBatch(boolean isContinuation) {
        List<M> fetchedEvents;
        try {
            // A thrown exception and a null result both end up as an empty list below, which ends
            // the run.
            fetchedEvents = dependencyProvider.fetchDataToBeDispatched(maxBatchSize);
        } catch (Exception ex) {
            logger.error(ex.toString());
            fetchedEvents = null;
        }

        if (fetchedEvents == null) {
            fetchedEvents = Collections.emptyList();
        }

        // Computed before the emptiness check; validEvents is what gets sent, while fetchedEvents
        // is what gets deleted.
        List<M> validEvents = dependencyProvider.getRetentionPolicy().getRetention(fetchedEvents);

        if (CollectionUtil.isEmpty(fetchedEvents)) {
            logger.verbose("There is no stored data, skipped dispatch");

            return ListenableWorker.Result.success();
        }

        // Reached only when records exist and none pass retention. They are all deleted unsent,
        // and a failed delete is only logged.
        if (CollectionUtil.isEmpty(validEvents)) {
            String invalidEventString = CollectionUtil.getListElementsString(fetchedEvents);

            logger.debug("There is no valid data to dispatch, dispatching didn't scheduled !"
                    + "Following invalid data will be deleted from client database\n" + invalidEventString);

            boolean isDeleteSuccess = false;

            try {
                dependencyProvider.deleteRecords(fetchedEvents);
                isDeleteSuccess = true;
            } catch (Exception e) {
                logger.error("Delete records failed, ", e.toString());
            }

            if (!isDeleteSuccess) {
                logger.error("Could not delete the following invalid data from the client database\n" + invalidEventString);
            }

            return ListenableWorker.Result.success();
        } else {
            logger.verbose(new StringBuilder().append("Found ").append(validEvents.size()).append(" valid items to dispatch").toString());
        }

        // A null call ends the run with success and leaves the records stored for a later run.
        Call<ResponseModelT> apiCall = dependencyProvider.getApiCall(validEvents);

        if (apiCall == null) {
            logger.error("Could not construct a valid API call for dispatching, data dispatching skipped");
            return ListenableWorker.Result.success();
        }

        AppConnectSynchronousCallBack<ResponseModelT> callBack = new AppConnectSynchronousCallBack<>(apiCall, logger);

        // Checked just before the blocking network call, so a stopped worker does not start
        // sending. The records stay stored.
        if (isStopped()) {
            return ListenableWorker.Result.success();
        }

        callBack.execute();

        if (!callBack.isSuccess()) {
            String validEventsString = CollectionUtil.getListElementsString(validEvents);

            String errorMessage = "Following data failed to dispatch due to network error: "
                    + validEventsString + "\nAppConnectError: "
                    + callBack.getAppConnectError()
                    + "\nRetrofitError: "
                    + callBack.getRetrofitError();

            logger.error(errorMessage);

            // A null AppConnectError is treated as a transport failure and triggers a backoff
            // retry. Any other failure schedules nothing and leaves the records for a later
            // dispatch signal.
            boolean isNetworkError = callBack.getAppConnectError() == null;

            if (isNetworkError) {
                int nextAttemptNo;
                // After a batch in this same run has already succeeded, the attempt count restarts
                // at 2 instead of continuing from the input data.
                if (isContinuation) {
                    nextAttemptNo = 2;
                } else {
                    nextAttemptNo = getInputData().getInt("attemptNo", 1) + 1;
                }

                // The provider gives the cap in milliseconds; the delay formula works in seconds.
                int maxSleepIntervalSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(dependencyProvider.getMaxSleepInterval());

                double backoffBase = dependencyProvider.getBackoffBase();
                double scaleFactor = dependencyProvider.getBackoffScaleFactor();
                // Delay in seconds is scale * base^(attempt - 1). For example, with scale 10, base
                // 2 and attempt 3, this gives 10 * 2^2 = 40. A cap of 30 then reduces it to 30.
                int delayFromFormula = (int) (scaleFactor * Math.pow(backoffBase, nextAttemptNo - 1));
                int smallestDelay = Math.min(maxSleepIntervalSeconds, delayFromFormula);

                // Full jitter: the delay is drawn uniformly from 0 up to, but not including,
                // smallestDelay. A cap of 30 gives 0 to 29 seconds.
                int delayToUse = random.nextInt(smallestDelay /* bound */ - 0 /* origin */) + 0;

                int currentDelay = getInputData().getInt("delay", 0);
                // delay accumulates the random waits of all retries in the chain; only the fresh
                // part, delayToUse, becomes this job's initial delay.
                int delayToPass = delayToUse + currentDelay;

                long now = dependencyProvider.getTimeProvider().getTimeInMillis();
                long backoffExpectedStartTime = now + TimeUnit.SECONDS.toMillis(delayToPass);

                Data inputData = new Data.Builder()
                        .putInt("attemptNo", nextAttemptNo)
                        .putInt("delay", delayToPass)
                        .build();

                logger.verbose("Data dispatcher will schedule a new backoff work. "
                    + "Attempt number: " + nextAttemptNo
                    + " Start in " + delayToPass + " seconds."
                    + " Total backoff duration since the first job: " + delayToPass);

                // REPLACE swaps out any pending work under the same unique name, so only one retry
                // is queued for this data type.
                Job job = new Job.Builder()
                        .setService(dependencyProvider.getDispatcherServiceClass())
                        .setUniqueWorkName(dependencyProvider.getUniqueWorkName())
                        .setExistingWorkPolicy(ExistingWorkPolicy.REPLACE)
                        .setExtras(inputData)
                        .setInitialDelay(delayToUse)
                        .setConstraints(2)
                        .setBackoffExpectedStartTime(backoffExpectedStartTime)
                        .build();

                dependencyProvider.getJobScheduler().schedule(job,  null);
            }

            // Reports success even on failure, because retries come from the job scheduled above
            // and not from WorkManager's own retry.
            return ListenableWorker.Result.success();
        }

        logger.debug(new StringBuilder().append("Following data has been dispatched successfully and will be deleted from client database\n")
                .append(CollectionUtil.getListElementsString(fetchedEvents)).toString());

        boolean isDeleteSuccess = false;
        try {
            // Deletes every fetched record, including any that retention left out of the sent
            // batch.
            dependencyProvider.deleteRecords(fetchedEvents);
            isDeleteSuccess = true;
        } catch (Exception ex) {
            logger.error("Delete records failed, ", ex.toString());
        }

        if (!isDeleteSuccess) {
            // A failed delete stops the draining and marks the work failed, so the sent records
            // remain stored.
            return ListenableWorker.Result.failure();
        }

        try {
            // Refetched only to decide whether to continue; each further batch adds one level of
            // recursion.
            fetchedEvents = dependencyProvider.fetchDataToBeDispatched(maxBatchSize);
        } catch (Exception ex) {
            logger.error(ex.toString());
            fetchedEvents = null;
        }

        if (fetchedEvents == null) {
            fetchedEvents = Collections.emptyList();
        }

        if (!CollectionUtil.isEmpty(fetchedEvents)) {
            logger.verbose(new StringBuilder().append("Found ").append(fetchedEvents.size())
                    .append(" items. Dispatching will continue with another batch.")
                    .toString());

            return dispatchBatch(true);
        }

        logger.verbose("There is no stored data left, dispatching completed");

        return ListenableWorker.Result.success();
    }

}
