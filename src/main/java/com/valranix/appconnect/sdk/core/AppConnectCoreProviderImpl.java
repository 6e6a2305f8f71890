package com.valranix.appconnect.sdk.core;

import android.content.Context;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreenTrackingConfig;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateTracker;
import com.valranix.appconnect.sdk.core.event.AppConnectEventManager;
import com.valranix.appconnect.sdk.core.event.EventSubscriptionManager;
import com.valranix.appconnect.sdk.core.event.GeolocationHandler;
import com.valranix.appconnect.sdk.core.event.RateLimitingHandler;
import com.valranix.appconnect.sdk.core.event.SuperAttributeHandler;
import com.valranix.appconnect.sdk.db.KeyValueDBI;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.util.DelayedTaskExecutor;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManager;

/**
 * The core's components as AppConnect builds them; {@link #buildCore()} makes the core.
 */
public final class AppConnectCoreProviderImpl implements AppConnectCoreComponents {

    private final AppConnectConfig config;

    private final RemoteConfig remoteConfig;

    private final AppConnectEventManager eventManager;

    private final ApmDispatchManager apmDispatchManager = new ApmDispatchManager();

    private final Context context;

    private final AppConnectSessionStateController sessionStateController;

    private final ApplicationStateTracker applicationStateTracker;

    private final KeyValueDBI customerStorage;

    private final RateLimitingHandler blockedStateManager;

    private final AppConnectDeviceManager deviceManager;

    private final AppConnectPackageManager packageManager;

    private final GeolocationHandler locationManager;

    private final SuperAttributeHandler superAttributes;

    private final DelayedTaskExecutor delayedTaskExecutor;

    private final EventSubscriptionManager eventSubscriptionManager;

    private final Logger logger;

    public AppConnectCoreProviderImpl(final AppConnectConfig config,
                                      final RemoteConfig remoteConfig,
                                      final AppConnectEventManager eventManager,
                                      final Context context,
                                      final AppConnectSessionStateController sessionStateController,
                                      final ApplicationStateTracker applicationStateTracker,
                                      final KeyValueDBI customerStorage,
                                      final RateLimitingHandler blockedStateManager,
                                      final AppConnectDeviceManager deviceManager,
                                      final AppConnectPackageManager packageManager,
                                      final GeolocationHandler locationManager,
                                      final SuperAttributeHandler superAttributes,
                                      final DelayedTaskExecutor delayedTaskExecutor,
                                      final EventSubscriptionManager eventSubscriptionManager,
                                      final Logger logger) {
        this.config = config;
        this.remoteConfig = remoteConfig;
        this.eventManager = eventManager;
        this.context = context;
        this.sessionStateController = sessionStateController;
        this.applicationStateTracker = applicationStateTracker;
        this.customerStorage = customerStorage;
        this.blockedStateManager = blockedStateManager;
        this.deviceManager = deviceManager;
        this.packageManager = packageManager;
        this.locationManager = locationManager;
        this.superAttributes = superAttributes;
        this.delayedTaskExecutor = delayedTaskExecutor;
        this.eventSubscriptionManager = eventSubscriptionManager;
        this.logger = logger;
    }

    public AppConnectCore buildCore() {
        return new AppConnectCoreImpl(this);
    }

    @Override
    public AppConnectEventManager getEventManager() {
        return eventManager;
    }

    @Override
    public ApmDispatchManager getApmDispatchManager() {
        return apmDispatchManager;
    }

    @Override
    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AppConnectScreenTrackingConfig getScreenTrackingSettings() {
        return config.getScreenTrackingConfig();
    }

    @Override
    public AppConnectSessionStateController getSessionStateController() {
        return sessionStateController;
    }

    @Override
    public ApplicationStateTracker getApplicationStateObserver() {
        return applicationStateTracker;
    }

    @Override
    public KeyValueDBI getCustomerStorage() {
        return customerStorage;
    }

    @Override
    public RateLimitingHandler getBlockedStateManager() {
        return blockedStateManager;
    }

    @Override
    public AppConnectDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public AppConnectPackageManager getPackageManager() {
        return packageManager;
    }

    @Override
    public GeolocationHandler getLocationManager() {
        return locationManager;
    }

    @Override
    public SuperAttributeHandler getSuperAttributes() {
        return superAttributes;
    }

    @Override
    public AppConnectConfig getAppConnectConfig() {
        return config;
    }

    @Override
    public DelayedTaskExecutor getDelayedTaskExecutor() {
        return delayedTaskExecutor;
    }

    @Override
    public EventSubscriptionManager getEventSubscriptionManager() {
        return eventSubscriptionManager;
    }
}
