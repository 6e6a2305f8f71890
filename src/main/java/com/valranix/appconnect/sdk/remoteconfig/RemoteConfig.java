/*
 * Holds the effective remote config values as fields. These cover feature flags; backoff, batch
 * size and retention settings for events and APM; event whitelist and blacklist rules; session and
 * view duration thresholds; limits, tracking and blocking periods with a rate-limiting whitelist;
 * and the fetch period. The fields and the constructor are package-private, so only code in this
 * package can create and fill an instance. Everyone else reads it through the getters, which
 * return the stored values with no defaults or checks.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigEventRule;

import java.util.List;

/**
 * Model class for remote config provided by Connect API
 */
public final class RemoteConfig {

    /**
     * Unset primitive fields keep the Java defaults, false or 0, until package code assigns them.
     */
    boolean apmEnabled;
    int apmBackoffBase;
    int apmBackoffScaleFactor;
    int apmBackoffMaxInterval;
    int apmMinBatchSize;
    int apmMaxBatchSize;
    int apmRetention;
    boolean componentInteractionEnabled;
    boolean commerceEnabled;
    boolean screenInteractionEnabled;
    boolean customEventsEnabled;
    boolean sdkEnabled;
    boolean geolocationEnabled;
    /**
     * Used in milliseconds: RemoteConfigClientImpl schedules the periodic fetch job with this
     * value and TimeUnit.MILLISECONDS, so 3600000 means one fetch per hour.
     */
    long configFetchPeriod;
    int eventBackoffScaleFactor;
    int eventBackoffBase;
    int eventBackoffMaxInterval;
    int eventMinBatchSize;
    int eventMaxBatchSize;
    int eventRetention;
    /**
     * The rule lists have no initializer here, so they stay null unless package code assigns a
     * list.
     */
    List<RemoteConfigEventRule> eventWhitelist;
    List<RemoteConfigEventRule> eventBlacklist;
    int clientSessionDurationThreshold;
    int eventViewDurationThreshold;
    int limits;
    int trackingPeriod;
    int blockingPeriod;
    List<RemoteConfigEventRule> rateLimitingEventWhitelist;

    /**
     * Package-private, so instances come only from code in this package, such as the
     * RemoteConfigBuilder used by RemoteConfigClientImpl.
     */
    RemoteConfig() {
    }

    // region Getters
    public final int getApmBackoffBase() {
        return apmBackoffBase;
    }

    public final int getApmBackoffMaxInterval() {
        return apmBackoffMaxInterval;
    }

    public final int getApmBackoffScaleFactor() {
        return apmBackoffScaleFactor;
    }

    public final int getApmMaxBatchSize() {
        return apmMaxBatchSize;
    }

    public final int getApmMinBatchSize() {
        return apmMinBatchSize;
    }

    public final int getApmRetention() {
        return apmRetention;
    }

    public final int getBlockingPeriod() {
        return blockingPeriod;
    }

    public final int getClientSessionDurationThreshold() {
        return clientSessionDurationThreshold;
    }

    public final long getConfigFetchPeriod() {
        return configFetchPeriod;
    }

    public final int getEventBackoffBase() {
        return eventBackoffBase;
    }

    public final int getEventBackoffMaxInterval() {
        return eventBackoffMaxInterval;
    }

    public final int getEventBackoffScaleFactor() {
        return eventBackoffScaleFactor;
    }

    /**
     * The list is returned as stored, not copied, so changes made through it alter this config for
     * every reader. The same applies to the other list getters.
     */
    public final List<RemoteConfigEventRule> getEventBlacklist() {
        return eventBlacklist;
    }

    public final int getEventMaxBatchSize() {
        return eventMaxBatchSize;
    }

    public final int getEventMinBatchSize() {
        return eventMinBatchSize;
    }

    public final int getEventRetention() {
        return eventRetention;
    }

    public final int getEventViewDurationThreshold() {
        return eventViewDurationThreshold;
    }

    public final List<RemoteConfigEventRule> getEventWhitelist() {
        return eventWhitelist;
    }

    public final int getLimits() {
        return limits;
    }

    public final List<RemoteConfigEventRule> getRateLimitingEventWhitelist() {
        return rateLimitingEventWhitelist;
    }

    public final int getTrackingPeriod() {
        return trackingPeriod;
    }

    public final boolean isApmEnabled() {
        return apmEnabled;
    }

    public final boolean isCommerceEnabled() {
        return commerceEnabled;
    }

    public final boolean isComponentInteractionEnabled() {
        return componentInteractionEnabled;
    }

    public final boolean isCustomEventsEnabled() {
        return customEventsEnabled;
    }

    public final boolean isGeolocationEnabled() {
        return geolocationEnabled;
    }

    public final boolean isScreenInteractionEnabled() {
        return screenInteractionEnabled;
    }

    public final boolean isSdkEnabled() {
        return sdkEnabled;
    }
    // endregion
}
