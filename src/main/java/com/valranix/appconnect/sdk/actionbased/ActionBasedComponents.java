/*
 * Hands the action-based messaging code its collaborators: the database, session controller, core,
 * time source and logger given at construction. Most getters return a stored reference. The job
 * scheduler, tagged log and action-based service are looked up or built again on each call. The
 * scheduler and service are keyed by the config read from the core once in the constructor.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.network.AppConnectServiceProvider;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobScheduler;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobSchedulerProvider;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

final class ActionBasedComponents {

    private final AppConnectDBI db;
    private final AppConnectSessionStateController sessionStateController;
    private final AppConnectCore core;
    private final AppConnectConfig config;
    private final CurrentTimeProvider timeProvider;
    private final Logger logger;

    ActionBasedComponents(final AppConnectDBI db,
                          final AppConnectSessionStateController sessionStateController,
                          final AppConnectCore core,
                          final CurrentTimeProvider timeProvider,
                          final Logger logger) {
        this.db = db;
        this.sessionStateController = sessionStateController;
        this.core = core;
        // The config is captured here once, so getJobScheduler and getActionBasedService always
        // use this instance rather than asking the core again.
        config = core.getAppConnectConfig();
        this.timeProvider = timeProvider;
        this.logger = logger;
    }

    public ActionBasedNotificationDBI getNotificationDB() {
        return db.getActionBasedNotificationDB();
    }

    public AppConnectCore getCore() {
        return core;
    }

    public CurrentTimeProvider getTimeProvider() {
        return timeProvider;
    }

    public AppConnectJobScheduler getJobScheduler() {
        // The provider resolves the scheduler by instance id on every call, so every caller with
        // the same config id gets whatever scheduler the provider holds for that id.
        return AppConnectJobSchedulerProvider.getJobScheduler(config.getInstanceId());
    }

    public ConnectTaggedLog getTaggedLog() {
        // Each call builds a new wrapper that tags lines "ActionBased" over the same shared
        // logger, so holding on to one instance is not required.
        return new ConnectTaggedLog(logger, "ActionBased");
    }

    /**
     * Built through the service provider for this config, with the instance's log (the provider
     * keeps the first log it is given, and its HTTP logging needs a ConnectLog).
     */
    public AppConnectActionBasedService getActionBasedService() {
        return AppConnectServiceProvider.getInstance(config, logger).getActionBasedService();
    }

    public AppConnectSessionStateController getSessionStateController() {
        return sessionStateController;
    }
}
