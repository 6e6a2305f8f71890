package com.valranix.appconnect.sdk.apm;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.GeolocationHandler;
import com.valranix.appconnect.sdk.core.event.RateLimitingHandler;
import com.valranix.appconnect.sdk.core.event.RateLimitingPreferences;
import com.valranix.appconnect.sdk.core.event.EventSubscriptionManager;
import com.valranix.appconnect.sdk.core.event.SuperAttributeHandler;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

/**
 * Stores APM records while remote config enables APM; the core's APM dispatch sends them.
 */
public final class AppConnectApmClient implements APMClient {

    private final AppConnectDBI dbi;

    private final AppConnectCore core;

    private final RemoteConfig remoteConfig;

    private final Logger logger;

    public AppConnectApmClient(final AppConnectDBI dbi,
                               final AppConnectCore core,
                               final RemoteConfig remoteConfig,
                               final AppConnectNetworkUtility networkUtility,
                               final RateLimitingHandler rateLimitingHandler,
                               final SuperAttributeHandler superAttributeHandler,
                               final GeolocationHandler geolocationHandler,
                               final EventSubscriptionManager eventSubscriptionManager,
                               final CurrentTimeProvider timeProvider,
                               final RateLimitingPreferences rateLimitingPreferences,
                               final BuildInfoProvider buildInfoProvider,
                               final Logger logger) {
        this.dbi = dbi;
        this.core = core;
        this.remoteConfig = remoteConfig;
        this.logger = logger;
    }

    @Override
    public void collect(final APMRecord record) {
        if (!remoteConfig.isApmEnabled()) {
            return;
        }
        dbi.getAPMDB().insert(record, stored -> {
            if (stored != null && stored) {
                core.heuristicCheckForDispatch();
            } else {
                logger.error("APM record could not be stored", record.getUrl());
            }
        });
    }
}
