/*
 * Wraps the event list under the one JSON key "events", so a batch serializes as an object and not
 * as a bare array.
 */
package com.valranix.appconnect.sdk.network.engage;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.core.event.Event;

import java.util.List;

/**
 * A batch of events sent to the server.
 */
public final class CollectEventsRequestModel {

    @Json(name = "events")
    private final List<Event> events;

    public CollectEventsRequestModel(final List<Event> events) {
        // The list is stored as given, not copied.
        this.events = events;
    }

    public List<Event> getEvents() {
        return events;
    }
}
