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
 * What the core works with.
 */
public interface AppConnectCoreComponents {

    AppConnectEventManager getEventManager();

    ApmDispatchManager getApmDispatchManager();

    RemoteConfig getRemoteConfig();

    Logger getLogger();

    Context getContext();

    AppConnectScreenTrackingConfig getScreenTrackingSettings();

    AppConnectSessionStateController getSessionStateController();

    ApplicationStateTracker getApplicationStateObserver();

    KeyValueDBI getCustomerStorage();

    RateLimitingHandler getBlockedStateManager();

    AppConnectDeviceManager getDeviceManager();

    AppConnectPackageManager getPackageManager();

    GeolocationHandler getLocationManager();

    SuperAttributeHandler getSuperAttributes();

    AppConnectConfig getAppConnectConfig();

    DelayedTaskExecutor getDelayedTaskExecutor();

    EventSubscriptionManager getEventSubscriptionManager();
}
