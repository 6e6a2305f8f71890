/*
 * Supplies the event-specific pieces a generic dispatcher needs through the
 * DataDispatcherDependencyProvider contract: reading a batch of stored events, turning a batch
 * into one collect-events API call, deleting events, and the batch size, backoff and retention
 * numbers. Tuning values are read from RemoteConfig on every call rather than kept here, so a
 * refreshed config is seen by the next call. Database work goes through queries run with runSync,
 * each built on a fresh AppConnectDaoProvider over the shared db.
 */
package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.core.event.retentionpolicy.RetentionPolicy;
import com.valranix.appconnect.sdk.core.event.retentionpolicy.TimeBasedRetentionPolicy;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.db.AppConnectDaoProvider;
import com.valranix.appconnect.sdk.db.AppConnectDataDBI;
import com.valranix.appconnect.sdk.db.query.event.DeleteEventsQuery;
import com.valranix.appconnect.sdk.db.query.event.GetTopEventsQuery;
import com.valranix.appconnect.sdk.network.AppConnectServiceProvider;
import com.valranix.appconnect.sdk.network.engage.CollectEventsRequestModel;
import com.valranix.appconnect.sdk.network.engage.CollectEventsResponseModel;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobScheduler;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobSchedulerProvider;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import retrofit2.Call;

import java.util.List;

/**
 * Dependency provider for event dispatching jobs, provides db queries, api calls,
 * remote config values and everything else that is needed for dispatching jobs.
 */
final class EventDispatchDependencyProvider
        implements DataDispatcherDependencyProvider<Event, CollectEventsResponseModel> {

    /**
     * Shared database handle; each query wraps it in a new AppConnectDaoProvider, and getDatabase
     * exposes its event table.
     */
    private final AppConnectDBI db;
    private final AppConnectConfig config;
    private final RemoteConfig remoteConfig;
    private final CurrentTimeProvider timeProvider;
    private final Logger logger;

    /**
     * The database parameter is stored as db; nothing is validated or copied here.
     */
    EventDispatchDependencyProvider(@NonNull final AppConnectConfig config,
                                    @NonNull final AppConnectDBI connectDictionaryDB,
                                    @NonNull final RemoteConfig remoteConfig,
                                    @NonNull final Logger logger,
                                    @NonNull final CurrentTimeProvider timeProvider) {
        this.config = config;
        this.remoteConfig = remoteConfig;
        this.db = connectDictionaryDB;
        this.timeProvider = timeProvider;
        this.logger = logger;
    }

    @NonNull
    @Override
    public final String getUniqueWorkName() {
        // Fixed name, identical for every instance of this provider.
        return "AppConnectEventDispatchJobService";
    }

    @NonNull
    @Override
    public final AppConnectJobScheduler getJobScheduler() {
        // Resolved from the config's instance id on every call instead of being cached in a field.
        return AppConnectJobSchedulerProvider.getJobScheduler(config.getInstanceId());
    }

    @NonNull
    @Override
    public final Logger getLogger() {
        return logger;
    }

    @Override
    public final void deleteRecords(@NonNull final List<Event> events) {
        // The query is created and run at once for exactly the given events; its second argument
        // is passed as null.
        new DeleteEventsQuery(
                new AppConnectDaoProvider(db),
                null,
                events)
                .runSync();
    }

    @NonNull
    @Override
    public final List<Event> fetchDataToBeDispatched(final int batchSize) {
        // batchSize is forwarded unchanged, and the returned list comes straight from the
        // synchronous query.
        return new GetTopEventsQuery(
                new AppConnectDaoProvider(db),
                null,
                batchSize)
                .runSync();
    }

    @NonNull
    @Override
    public final Call<CollectEventsResponseModel> getApiCall(@NonNull final List<Event> data) {
        // The whole list goes into a single CollectEventsRequestModel, so one Call covers the
        // batch; the Call is only built here, not executed.
        return AppConnectServiceProvider.getInstance(config, logger).getCoreService().collectEvents(
                new CollectEventsRequestModel(data)
        );
    }

    @Override
    public final double getBackoffBase() {
        // Read from RemoteConfig on each call, so no value is cached between dispatch runs.
        return remoteConfig.getEventBackoffBase();
    }

    @Override
    public final double getBackoffScaleFactor() {
        return remoteConfig.getEventBackoffScaleFactor();
    }

    @Override
    public final int getMaxBatchSize() {
        // Read fresh from RemoteConfig; no bounds are applied here.
        return remoteConfig.getEventMaxBatchSize();
    }

    @Override
    public final int getMaxSleepInterval() {
        // The sleep limit is the remote event backoff max interval, so both mean the same value.
        return remoteConfig.getEventBackoffMaxInterval();
    }

    @Override
    public final int getMinBatchSize() {
        // Read fresh from RemoteConfig; no bounds are applied here.
        return remoteConfig.getEventMinBatchSize();
    }

    @NonNull
    @Override
    public final RetentionPolicy<Event> getRetentionPolicy() {
        // A new TimeBasedRetentionPolicy is built per call from the current retention value and
        // the shared time provider.
        return new TimeBasedRetentionPolicy<>(remoteConfig.getEventRetention(), timeProvider);
    }

    @NonNull
    @Override
    public final AppConnectDataDBI<Event> getDatabase() {
        // The event-specific table of the same db the queries use.
        return db.getEventDB();
    }

    @NonNull
    @Override
    public final Class<? extends ListenableWorker> getDispatcherServiceClass() {
        return AppConnectEventDispatchJobService.class;
    }

    @NonNull
    @Override
    public final CurrentTimeProvider getTimeProvider() {
        return timeProvider;
    }

    @NonNull
    @Override
    public final String getModelClassName() {
        // Plain label for the record type handled by this provider.
        return "Event";
    }
}
