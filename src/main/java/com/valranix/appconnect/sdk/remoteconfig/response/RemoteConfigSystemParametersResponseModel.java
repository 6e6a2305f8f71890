/*
 * Holds the system section of the remote config JSON: nineteen fields that Moshi maps from short
 * JSON keys. Each field is an integer item with optional device rules, except the whitelist, which
 * is a list of event rules. Any field may be null when its key is absent, and RemoteConfigBuilder
 * then substitutes a built-in default. The e_ keys feed the event batching, backoff and retention
 * settings, and the a_ keys feed the APM ones.
 */
package com.valranix.appconnect.sdk.remoteconfig.response;

import com.valranix.appconnect.sdk.network.NullSafe;
import com.squareup.moshi.Json;

import java.util.List;

@NullSafe
public final class RemoteConfigSystemParametersResponseModel {

    /**
     * Builder default is 15; after resolving, it is lowered to the event max batch size if larger.
     */
    @Json(name = "e_min_batch")
    private final RemoteConfigIntegerItem eventMinBatchSize;

    /**
     * Builder default is 200, capped at 512 after resolving.
     */
    @Json(name = "e_max_batch")
    private final RemoteConfigIntegerItem eventMaxBatchSize;

    /**
     * Builder default when absent is 21600000, the same as for the APM counterpart.
     */
    @Json(name = "e_bckf_max_interval")
    private final RemoteConfigIntegerItem eventBackoffMaxInterval;

    /**
     * Builder default is 1, as for the APM scale factor.
     */
    @Json(name = "e_bckf_scale_factor")
    private final RemoteConfigIntegerItem eventBackoffScaleFactor;

    /**
     * Builder default is 2, as for the APM base.
     */
    @Json(name = "e_bckf_base")
    private final RemoteConfigIntegerItem eventBackoffBase;

    /**
     * Builder default is 259200000, the same as for a_retention and blocked_period.
     */
    @Json(name = "e_retention")
    private final RemoteConfigIntegerItem eventRetention;

    /**
     * The builder stores this in clientSessionDurationThreshold.
     */
    @Json(name = "e_sessionDuration")
    private final RemoteConfigIntegerItem clientSessionDurationThreshold;

    /**
     * The builder stores this in eventViewDurationThreshold.
     */
    @Json(name = "e_viewDuration")
    private final RemoteConfigIntegerItem eventViewDuration;

    /**
     * APM batch minimum, default 15, lowered to the APM max if larger, as with the event pair.
     */
    @Json(name = "a_min_batch")
    private final RemoteConfigIntegerItem apmMinBatchSize;

    /**
     * Default is 200, capped at 512 like the event max.
     */
    @Json(name = "a_max_batch")
    private final RemoteConfigIntegerItem apmMaxBatchSize;

    @Json(name = "a_bckf_max_interval")
    private final RemoteConfigIntegerItem apmBackoffMaxInterval;

    @Json(name = "a_bckf_scale_factor")
    private final RemoteConfigIntegerItem apmBackoffScaleFactor;

    @Json(name = "a_bckf_base")
    private final RemoteConfigIntegerItem apmBackoffBase;

    @Json(name = "a_retention")
    private final RemoteConfigIntegerItem apmRetention;

    /**
     * Only the background fetch period is read; the builder stores it as configFetchPeriod.
     */
    @Json(name = "config_fetch_period_background")
    private final RemoteConfigIntegerItem configFetchPeriodBackground;

    /**
     * Builder default is 500.
     */
    @Json(name = "limits")
    private final RemoteConfigIntegerItem limits;

    /**
     * Builder default is 86400000, the same as for both duration thresholds.
     */
    @Json(name = "tracking_period")
    private final RemoteConfigIntegerItem trackingPeriod;

    /**
     * The key is blocked_period; the builder stores it as blockingPeriod.
     */
    @Json(name = "blocked_period")
    private final RemoteConfigIntegerItem blockedPeriod;

    /**
     * When non-null, this replaces the builder's sixteen default rules outright, even if empty;
     * when null, the defaults are used.
     */
    @Json(name = "whitelist")
    private final List<RemoteConfigEventRule> whitelist;

    /**
     * Leaves every field null. The builder uses this when the response has no system section, so
     * every setting takes its default.
     */
    public RemoteConfigSystemParametersResponseModel() {
        this(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * Eighteen parameters share one type, so swapping two still compiles; the order must match the
     * field list, with the whitelist last.
     */
    public RemoteConfigSystemParametersResponseModel(
            final RemoteConfigIntegerItem eventMinBatchSize,
            final RemoteConfigIntegerItem eventMaxBatchSize,
            final RemoteConfigIntegerItem eventBackoffMaxInterval,
            final RemoteConfigIntegerItem eventBackoffScaleFactor,
            final RemoteConfigIntegerItem eventBackoffBase,
            final RemoteConfigIntegerItem eventRetention,
            final RemoteConfigIntegerItem clientSessionDurationThreshold,
            final RemoteConfigIntegerItem eventViewDuration,
            final RemoteConfigIntegerItem apmMinBatchSize,
            final RemoteConfigIntegerItem apmMaxBatchSize,
            final RemoteConfigIntegerItem apmBackoffMaxInterval,
            final RemoteConfigIntegerItem apmBackoffScaleFactor,
            final RemoteConfigIntegerItem apmBackoffBase,
            final RemoteConfigIntegerItem apmRetention,
            final RemoteConfigIntegerItem configFetchPeriodBackground,
            final RemoteConfigIntegerItem limits,
            final RemoteConfigIntegerItem trackingPeriod,
            final RemoteConfigIntegerItem blockedPeriod,
            final List<RemoteConfigEventRule> whitelist) {
        this.eventMinBatchSize = eventMinBatchSize;
        this.eventMaxBatchSize = eventMaxBatchSize;
        this.eventBackoffMaxInterval = eventBackoffMaxInterval;
        this.eventBackoffScaleFactor = eventBackoffScaleFactor;
        this.eventBackoffBase = eventBackoffBase;
        this.eventRetention = eventRetention;
        this.clientSessionDurationThreshold = clientSessionDurationThreshold;
        this.eventViewDuration = eventViewDuration;
        this.apmMinBatchSize = apmMinBatchSize;
        this.apmMaxBatchSize = apmMaxBatchSize;
        this.apmBackoffMaxInterval = apmBackoffMaxInterval;
        this.apmBackoffScaleFactor = apmBackoffScaleFactor;
        this.apmBackoffBase = apmBackoffBase;
        this.apmRetention = apmRetention;
        this.configFetchPeriodBackground = configFetchPeriodBackground;
        this.limits = limits;
        this.trackingPeriod = trackingPeriod;
        this.blockedPeriod = blockedPeriod;
        this.whitelist = whitelist;
    }

    /**
     * Getters return the items as parsed, possibly null; none of them applies a default.
     */
    public RemoteConfigIntegerItem getApmBackoffBase() {
        return apmBackoffBase;
    }

    public RemoteConfigIntegerItem getApmBackoffMaxInterval() {
        return apmBackoffMaxInterval;
    }

    public RemoteConfigIntegerItem getApmBackoffScaleFactor() {
        return apmBackoffScaleFactor;
    }

    public RemoteConfigIntegerItem getApmMaxBatchSize() {
        return apmMaxBatchSize;
    }

    public RemoteConfigIntegerItem getApmMinBatchSize() {
        return apmMinBatchSize;
    }

    public RemoteConfigIntegerItem getApmRetention() {
        return apmRetention;
    }

    public RemoteConfigIntegerItem getBlockedPeriod() {
        return blockedPeriod;
    }

    public RemoteConfigIntegerItem getClientSessionDurationThreshold() {
        return clientSessionDurationThreshold;
    }

    public RemoteConfigIntegerItem getConfigFetchPeriodBackground() {
        return configFetchPeriodBackground;
    }

    public RemoteConfigIntegerItem getEventBackoffBase() {
        return eventBackoffBase;
    }

    public RemoteConfigIntegerItem getEventBackoffMaxInterval() {
        return eventBackoffMaxInterval;
    }

    public RemoteConfigIntegerItem getEventBackoffScaleFactor() {
        return eventBackoffScaleFactor;
    }

    public RemoteConfigIntegerItem getEventMaxBatchSize() {
        return eventMaxBatchSize;
    }

    public RemoteConfigIntegerItem getEventMinBatchSize() {
        return eventMinBatchSize;
    }

    public RemoteConfigIntegerItem getEventRetention() {
        return eventRetention;
    }

    public RemoteConfigIntegerItem getEventViewDuration() {
        return eventViewDuration;
    }

    public RemoteConfigIntegerItem getLimits() {
        return limits;
    }

    public RemoteConfigIntegerItem getTrackingPeriod() {
        return trackingPeriod;
    }

    public List<RemoteConfigEventRule> getWhitelist() {
        return whitelist;
    }
}
