/*
 * Gathers attributes in insertion order, with a later put overwriting an earlier one under the
 * same key, and turns them into an Event at build time. Each event gets a copy of the builder's
 * map, so one builder can build several events, and later changes to an event's map do not reach
 * the builder.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.network.models.ClientSession;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.util.DateTimeUtil;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects an event's name and attributes; {@link #build} stamps customer, device, session and time.
 */
public final class EventBuilder {

    private final String eventName;

    private final LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();

    private EventBuilder(final String eventName) {
        this.eventName = eventName;
    }

    public static EventBuilder newBuilder(final String eventName) {
        return new EventBuilder(eventName);
    }

    /**
     * A null builder adds nothing.
     */
    public EventBuilder addAttributes(final AttributeBuilder attributeBuilder) {
        if (attributeBuilder != null) {
            // Goes through addProvidedAttributes, so a null attribute map is ignored as well.
            addProvidedAttributes(attributeBuilder.getAttributes());
        }
        return this;
    }

    public EventBuilder addAttributes(final String key, final String value) {
        attributes.put(key, value);
        return this;
    }

    public EventBuilder addProvidedAttributes(final Map<String, Object> provided) {
        if (provided != null) {
            attributes.putAll(provided);
        }
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Builds with no stop date, so the creation date is now.
     */
    public Event build(final String customerId, final DeviceProperty deviceProperty, final ClientSession session) {
        return build(customerId, deviceProperty, session, null);
    }

    /**
     * The creation date is the given stop date (a closed session's events) or now.
     */
    public Event build(final String customerId,
                       final DeviceProperty deviceProperty,
                       final ClientSession session,
                       final String stopDateTime) {
        // A stop date is used as given, without parsing. DateTimeUtil.format gives the string form
        // that TimeBasedRetentionPolicy parses back.
        final String creationDate = stopDateTime != null ? stopDateTime : DateTimeUtil.format(new Date());
        // A null session gives a null session id instead of failing.
        return new Event(eventName,
                customerId,
                session == null ? null : session.getSessionId(),
                creationDate,
                deviceProperty,
                new LinkedHashMap<>(attributes));
    }
}
