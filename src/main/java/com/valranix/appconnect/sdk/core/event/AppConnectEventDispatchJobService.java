/*
 * Concrete dispatch worker for Event records. It builds an EventDispatchDependencyProvider from
 * the instance's config, database, logger and currently active remote config, plus a time provider
 * shared by all workers of this class.
 */
package com.valranix.appconnect.sdk.core.event;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.network.engage.CollectEventsResponseModel;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

/**
 * Job service that dispatches collected events
 */
public class AppConnectEventDispatchJobService extends AppConnectDataDispatchJobService<Event, CollectEventsResponseModel> {

    /**
     * AppConnectEventDispatchJobService unique work name that is used for dispatching collected events
     */
    public static final String UNIQUE_WORK_NAME = "AppConnectEventDispatchJobService";
    /**
     * Static, so every worker of this class reads time from the same system clock provider.
     */
    private static final CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();

    /**
     * Public AppConnectEventDispatchJobService constructor
     *
     * @param appContext   Application context
     * @param params       Work parameters
     */
    public AppConnectEventDispatchJobService(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    protected DataDispatcherDependencyProvider<Event, CollectEventsResponseModel> createDependencyProvider(AppConnect instance) {
        final AppConnectConfig config = instance.getConfig();
        // Read when each worker is constructed, so every run uses whatever remote config is active
        // at that moment.
        final RemoteConfig remoteConfig = instance.getRemoteConfigClient().getActiveConfig();
        final AppConnectDBI appConnectDatabase = instance.getAppConnectDatabase();
        final CurrentTimeProvider timeProvider = AppConnectEventDispatchJobService.timeProvider;

        return new EventDispatchDependencyProvider(config, appConnectDatabase, remoteConfig,
                instance.getLogger(), timeProvider);
    }
}
