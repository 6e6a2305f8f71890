/*
 * Decides when to schedule the dispatch worker for one data type. heuristicCheckForDispatch
 * schedules it only when the database holds at least minBatchSize records. softImmediateDispatch
 * schedules it when any record exists. tryDispatchImmediately schedules it at once without reading
 * the database. All three use KEEP unique work, so work that is already queued is left in place.
 */
package com.valranix.appconnect.sdk.core.event;

import androidx.work.ExistingWorkPolicy;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.scheduler.Job;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;

import java.util.List;

/**
 * DataDispatcher implementation that is responsible for heuristic dispatch and immediate data dispatch operations
 *
 * @param <T> Model type
 */
public final class DataDispatcher<T, RM extends BaseResponseModel> implements AppConnectDataDispatcher {

    private final ConnectTaggedLog logger;
    private final DataDispatcherDependencyProvider<T, RM> dependencyProvider;

    /**
     * Public DataDispatcher constructor
     */
    public DataDispatcher(DataDispatcherDependencyProvider<T, RM> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
        logger = new ConnectTaggedLog(dependencyProvider.getLogger(), dependencyProvider.getModelClassName());
    }

    @Override
    public void heuristicCheckForDispatch() {
        logger.verbose("Received a heuristic check signal");

        // Reads at most maxBatchSize top records asynchronously; the count is judged in
        // scheduleIfEnoughData.
        dependencyProvider.getDatabase()
                .getTopRecords(this::scheduleIfEnoughData, dependencyProvider.getMaxBatchSize());
    }

    @Override
    public void softImmediateDispatch() {
        logger.verbose("Received soft immediate dispatch check signal");
        dependencyProvider.getDatabase()
                .getTopRecords(this::scheduleIfHasData, dependencyProvider.getMaxBatchSize());
    }

    @Override
    public void tryDispatchImmediately() {
        logger.verbose("Received an immediate dispatch signal");
        // Skips the database check and asks for an immediate job.
        scheduleDispatchJob(true);
    }

    /* ---------------------------------------------------- Private ---------------------------------------------------- */

    private void scheduleIfEnoughData(List<T> events) {
        int eventCount = CollectionUtil.isEmpty(events) ? 0 : events.size();

        // For example, with minBatchSize 10 and 7 stored records, nothing is scheduled; with 10
        // records, a job is requested. A null list counts as 0.
        if (eventCount < dependencyProvider.getMinBatchSize()) {
            logger.verbose(new StringBuilder()
                    .append("Not enough data to schedule a dispatch work. minBatchSize: ")
                    .append(dependencyProvider.getMinBatchSize())
                    .append(" current: ").append(eventCount)
                    .toString());
            return;
        }

        logger.verbose(new StringBuilder().append("Data dispatch work will be scheduled if necessary. itemCount: ")
                .append(events.size()).append(" minBatchSize: ")
                .append(dependencyProvider.getMinBatchSize())
                .toString());

        scheduleDispatchJob(false);
    }

    private void scheduleIfHasData(List<T> data) {
        // Any non-empty result is enough here; minBatchSize is not consulted.
        if (!CollectionUtil.isEmpty(data)) {
            logger.verbose(
                    new StringBuilder().append("Data dispatch work will be scheduled if necessary. ")
                            .append("data itemCount:")
                            .append(data.size())
                            .toString()
            );

            scheduleDispatchJob(false);
        } else {
            logger.verbose("Skipping to schedule a data dispatch work, no stored events.");
        }
    }

    private void scheduleDispatchJob(boolean immediate) {
        Job job = new Job.Builder()
                .setService(dependencyProvider.getDispatcherServiceClass())
                .setUniqueWorkName(dependencyProvider.getUniqueWorkName())
                .setExistingWorkPolicy(ExistingWorkPolicy.KEEP)
                .setExtras(AppConnectDataDispatchJobService.createInitialInputData())
                .setConstraints(2)
                .setImmediate(immediate)
                .build();

        dependencyProvider.getJobScheduler().schedule(job, null);
    }

}
