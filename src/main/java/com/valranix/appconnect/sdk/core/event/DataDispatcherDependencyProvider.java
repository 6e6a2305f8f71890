/*
 * Supplies what DataDispatcher and the dispatch worker need for one data type: storage access,
 * batch limits, the work name and worker class, the retention filter, backoff parameters, the API
 * call, the scheduler and the clock. The worker calls these methods while it runs, so every method
 * must be usable from the worker thread.
 */
package com.valranix.appconnect.sdk.core.event;

import androidx.work.ListenableWorker;

import com.valranix.appconnect.sdk.core.event.retentionpolicy.RetentionPolicy;
import com.valranix.appconnect.sdk.db.AppConnectDataDBI;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobScheduler;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import retrofit2.Call;

import java.util.List;

/**
 * Provider object builder object for {@link AppConnectDataDispatchJobService}
 *
 * @param <T> Model type
 */
public interface DataDispatcherDependencyProvider<T,R> {

    AppConnectDataDBI<T> getDatabase();

    int getMaxBatchSize();

    int getMinBatchSize();

    /**
     * The worker treats both a null result and a thrown exception as no data.
     */
    List<T> fetchDataToBeDispatched(int limit);

    String getUniqueWorkName();

    String getModelClassName();

    Class<? extends ListenableWorker> getDispatcherServiceClass();

    RetentionPolicy<T> getRetentionPolicy();

    /**
     * The base and scale feed the worker's delay formula, scale * base^(attempt - 1), in seconds.
     */
    double getBackoffBase();

    double getBackoffScaleFactor();

    /**
     * Milliseconds; the worker converts this to seconds before capping the delay.
     */
    int getMaxSleepInterval();

    /**
     * A null return makes the worker skip sending and keep the records.
     */
    Call<R> getApiCall(List<T> records);

    AppConnectJobScheduler getJobScheduler();

    CurrentTimeProvider getTimeProvider();

    /**
     * May throw; the worker catches the exception, and after a successful send it then marks the
     * work failed.
     */
    void deleteRecords(List<T> records);
    Logger getLogger();

}
