/*
 * Maps each feature key of the remote config to a boolean item that holds a default and per-device
 * rules. The class only exposes these items and leaves their evaluation to its readers.
 */
package com.valranix.appconnect.sdk.remoteconfig.response;

import com.squareup.moshi.Json;

/**
 * The features the server turns on or off.
 */
public final class RemoteConfigFeaturesResponseModel {

    /**
     * Any feature missing from the JSON stays null here, so readers must handle a null item as
     * well as a null default inside it.
     */
    @Json(name = "customEvents")
    private RemoteConfigBooleanItem customEvents;

    @Json(name = "componentInteraction")
    private RemoteConfigBooleanItem componentInteraction;

    @Json(name = "screenInteraction")
    private RemoteConfigBooleanItem screenInteraction;

    @Json(name = "apm")
    private RemoteConfigBooleanItem apm;

    @Json(name = "commerce")
    private RemoteConfigBooleanItem commerce;

    @Json(name = "geolocation")
    private RemoteConfigBooleanItem geolocation;

    public RemoteConfigBooleanItem getCustomEvents() {
        return customEvents;
    }

    public RemoteConfigBooleanItem getComponentInteraction() {
        return componentInteraction;
    }

    public RemoteConfigBooleanItem getScreenInteraction() {
        return screenInteraction;
    }

    public RemoteConfigBooleanItem getApm() {
        return apm;
    }

    public RemoteConfigBooleanItem getCommerce() {
        return commerce;
    }

    public RemoteConfigBooleanItem getGeolocation() {
        return geolocation;
    }
}
