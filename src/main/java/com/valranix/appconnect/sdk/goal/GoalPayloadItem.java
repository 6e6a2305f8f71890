package com.valranix.appconnect.sdk.goal;

import com.squareup.moshi.Json;

/**
 * A conversion rule of a message: the event that counts as reaching the goal and how long
 * (milliseconds) after the message it may happen.
 */
public final class GoalPayloadItem {

    @Json(name = "event")
    private final String event;

    @Json(name = "duration")
    private final Long duration;

    public GoalPayloadItem(final String event, final Long duration) {
        this.event = event;
        this.duration = duration;
    }

    public String getEvent() {
        return event;
    }

    public Long getDuration() {
        return duration;
    }
}
