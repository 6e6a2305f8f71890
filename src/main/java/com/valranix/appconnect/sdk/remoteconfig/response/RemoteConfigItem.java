package com.valranix.appconnect.sdk.remoteconfig.response;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * A remote config value: the default and the rules that override it for some devices.
 */
public class RemoteConfigItem<T> {

    @Json(name = "default")
    private T defaultValue;

    @Json(name = "rules")
    private List<RemoteConfigItemRule<T>> rules;

    public T getDefaultValue() {
        return defaultValue;
    }

    public List<RemoteConfigItemRule<T>> getRules() {
        return rules;
    }
}
