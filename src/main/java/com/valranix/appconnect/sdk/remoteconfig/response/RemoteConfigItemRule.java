package com.valranix.appconnect.sdk.remoteconfig.response;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfigCondition;

import java.util.List;

/**
 * A value that applies when every condition holds for the device.
 */
public class RemoteConfigItemRule<T> {

    @Json(name = "value")
    private T value;

    @Json(name = "conditions")
    private List<RemoteConfigCondition> conditions;

    public T getValue() {
        return value;
    }

    public List<RemoteConfigCondition> getConditions() {
        return conditions;
    }
}
