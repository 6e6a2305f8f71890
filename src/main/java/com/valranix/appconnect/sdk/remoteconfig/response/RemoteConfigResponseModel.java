/*
 * Holds the top-level remote config reply as Moshi maps it. The JSON keys enable, system, features
 * and events fill four sections, and each is left null when its key is missing.
 * RemoteConfigBuilder reads them through the getters and replaces any null section or item with
 * built-in defaults.
 */
package com.valranix.appconnect.sdk.remoteconfig.response;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.NullSafe;
import com.squareup.moshi.Json;

@NullSafe
public final class RemoteConfigResponseModel extends BaseResponseModel {

    @Json(name = "enable")
    private final RemoteConfigBooleanItem sdkEnabled;

    @Json(name = "system")
    private final RemoteConfigSystemParametersResponseModel systemParams;

    @Json(name = "features")
    private final RemoteConfigFeaturesResponseModel featuresResponseModel;

    @Json(name = "events")
    private final RemoteConfigEventContainer events;

    /**
     * Leaves all four sections null. Building from such a model gives an enabled flag of true and
     * every system and feature setting at its built-in default.
     */
    public RemoteConfigResponseModel()
    {
        this(null, null, null, null);
    }


    public RemoteConfigResponseModel(final RemoteConfigBooleanItem sdkEnabled,
                                     final RemoteConfigSystemParametersResponseModel systemParams,
                                     final RemoteConfigFeaturesResponseModel featuresResponseModel,
                                     final RemoteConfigEventContainer events)
    {
        this.sdkEnabled = sdkEnabled;
        this.systemParams = systemParams;
        this.featuresResponseModel = featuresResponseModel;
        this.events = events;
    }

    public RemoteConfigEventContainer getEvents() {
        return events;
    }

    public RemoteConfigFeaturesResponseModel getFeatures() {
        return featuresResponseModel;
    }

    public RemoteConfigBooleanItem getSdkEnabled() {
        return sdkEnabled;
    }

    public RemoteConfigSystemParametersResponseModel getSystemParams() {
        return systemParams;
    }
}
