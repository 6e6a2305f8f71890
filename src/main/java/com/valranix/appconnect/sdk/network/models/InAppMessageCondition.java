package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * A condition of a trigger: the key of an event attribute or device property, the operator and
 * the values compared with.
 */
public final class InAppMessageCondition {

    @Json(name = "key")
    private String key;

    @Json(name = "operator")
    private String operator;

    @Json(name = "values")
    private List<String> values;

    public String getKey() {
        return key;
    }

    public String getOperator() {
        return operator;
    }

    public List<String> getValues() {
        return values;
    }
}
