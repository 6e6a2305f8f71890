/*
 * Holds one in-app message trigger as read from JSON by Moshi, which maps each annotated key to
 * the field below it. The class only exposes these values and decides nothing itself. Fields whose
 * keys are missing from the JSON keep their Java defaults, so the strings and condition lists can
 * be null and the delay can be 0.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The event that shows a message, after a delay (seconds), how often ("EVERY_TIME",
 * "ONCE_PER_SESSION", "ONCE_PER_EVENT") and under which conditions.
 */
public final class InAppMessageTrigger {

    @Json(name = "eventName")
    private String eventName;

    @Json(name = "delay")
    private int delay;

    @Json(name = "displayFrequency")
    private String displayFrequency;

    @Json(name = "attributeConditions")
    private List<InAppMessageCondition> attributeConditions;

    @Json(name = "deviceConditions")
    private List<InAppMessageCondition> deviceConditions;

    public String getEventName() {
        return eventName;
    }

    public int getDelay() {
        return delay;
    }

    public String getDisplayFrequency() {
        return displayFrequency;
    }

    public List<InAppMessageCondition> getAttributeConditions() {
        return attributeConditions;
    }

    public List<InAppMessageCondition> getDeviceConditions() {
        return deviceConditions;
    }
}
