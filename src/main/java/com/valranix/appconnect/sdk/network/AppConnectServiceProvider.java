package com.valranix.appconnect.sdk.network;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.actionbased.AppConnectActionBasedService;
import com.valranix.appconnect.sdk.apm.AppConnectAPMService;
import com.valranix.appconnect.sdk.core.AppConnectCoreService;
import com.valranix.appconnect.sdk.iamessaging.AppConnectInAppMessageService;
import com.valranix.appconnect.sdk.location.AppConnectGeofenceService;
import com.valranix.appconnect.sdk.remoteconfig.AppConnectRemoteConfigService;
import com.valranix.appconnect.sdk.snapshot.AppConnectSnapshotService;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.HashMap;

/**
 * Keeps one provider per SDK instance id, each with its own Retrofit stack built from that
 * instance's config.
 */
@SuppressWarnings("PMD.LooseCoupling")
public final class AppConnectServiceProvider {

    private final ServiceFactory mServiceFactory;

    private static final HashMap<String, AppConnectServiceProvider> sInstances = new HashMap<>();

    private AppConnectServiceProvider(final ServiceFactory factory) {
        mServiceFactory = factory;
    }

    /**
     * Only the first call for an instance id uses config and logger. Later calls return the cached
     * provider even when a different config or logger is passed. Synchronized so one id never gets
     * two factories.
     */
    public static synchronized AppConnectServiceProvider getInstance(final AppConnectConfig config, final Logger logger) {
        final String instanceId = config.getInstanceId();
        if (!sInstances.containsKey(instanceId)) {
            final ServiceFactory factory = new ServiceFactory(config, MoshiProvider.getMoshi(), logger);
            sInstances.put(instanceId, new AppConnectServiceProvider(factory));
        }
        return sInstances.get(instanceId);
    }

    /**
     * Drops the cached provider so that the next getInstance for this id builds a new
     * ServiceFactory from the config given then.
     */
    public static synchronized void clear(final String instanceId) {
        sInstances.remove(instanceId);
    }

    /**
     * To get the instance to call APM services.
     *
     * @return The instance of an {@link AppConnectAPMService}.
     */
    public AppConnectAPMService getAPMService() {
        // Each getter creates its proxy on first request, then returns the one cached by
        // ServiceFactory.
        return mServiceFactory.getService(AppConnectAPMService.class);
    }

    /**
     * To get the instance to call action-based services.
     *
     * @return The instance of an {@link AppConnectActionBasedService}.
     */
    public AppConnectActionBasedService getActionBasedService() {
        return mServiceFactory.getService(AppConnectActionBasedService.class);
    }

    /**
     * To get the instance to call common services.
     *
     * @return The instance of an {@link AppConnectCommonService}.
     */
    public AppConnectCommonService getCommonService() {
        return mServiceFactory.getService(AppConnectCommonService.class);
    }

    /**
     * To get the instance to call core services.
     *
     * @return The instance of an {@link AppConnectCoreService}.
     */
    public AppConnectCoreService getCoreService() {
        return mServiceFactory.getService(AppConnectCoreService.class);
    }

    /**
     * To get the instance to call geofencing services.
     *
     * @return The instance of an {@link AppConnectGeofenceService}.
     */
    public AppConnectGeofenceService getGeofencingService() {
        return mServiceFactory.getService(AppConnectGeofenceService.class);
    }

    /**
     * To get the instance to call in-app messaging services.
     *
     * @return The instance of an {@link AppConnectInAppMessageService}.
     */
    public AppConnectInAppMessageService getInAppMessagingService() {
        return mServiceFactory.getService(AppConnectInAppMessageService.class);
    }

    /**
     * To get the instance to call remote config services.
     *
     * @return The instance of an {@link AppConnectRemoteConfigService}.
     */
    public AppConnectRemoteConfigService getRemoteConfigService() {
        return mServiceFactory.getService(AppConnectRemoteConfigService.class);
    }

    /**
     * To get the instance to call snapshot services.
     *
     * @return The instance of an {@link AppConnectSnapshotService}.
     */
    public AppConnectSnapshotService getSnapshotService() {
        return mServiceFactory.getService(AppConnectSnapshotService.class);
    }
}
