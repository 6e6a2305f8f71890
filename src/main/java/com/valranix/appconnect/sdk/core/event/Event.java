/*
 * Event record serialized by Moshi under the names in the @Json annotations; apart from its
 * attribute map and local row id it cannot change. EventBuilder creates it, and EventManager adds
 * super and location attributes to its map in place.
 */
package com.valranix.appconnect.sdk.core.event;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One collected event as it is stored and sent to the server.
 */
public final class Event {

    @Json(name = "eventName")
    private final String eventName;

    @Json(name = "customerId")
    private final String customerId;

    @Json(name = "sessionId")
    private final String sessionId;

    @Json(name = "clientCreationDate")
    private final String clientCreationDate;

    @Json(name = "deviceProperty")
    private final DeviceProperty deviceProperty;

    @Json(name = "attributes")
    private final Map<String, Object> attributes;

    /**
     * The row id in the local database; not sent.
     */
    private transient Long eventPk;

    public Event(final String eventName,
                 final String customerId,
                 final String sessionId,
                 final String clientCreationDate,
                 final DeviceProperty deviceProperty,
                 final Map<String, Object> attributes) {
        this.eventName = eventName;
        this.customerId = customerId;
        this.sessionId = sessionId;
        this.clientCreationDate = clientCreationDate;
        this.deviceProperty = deviceProperty;
        // A null map becomes an empty LinkedHashMap, so getAttributes never returns null. A given
        // map is kept, not copied, so EventManager's additions also show up in the caller's map.
        this.attributes = attributes == null ? new LinkedHashMap<String, Object>() : attributes;
    }

    public String getEventName() {
        return eventName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getClientCreationDate() {
        return clientCreationDate;
    }

    public DeviceProperty getDeviceProperty() {
        return deviceProperty;
    }

    /**
     * Returns the live map; changes made through it change the event that is stored and sent.
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Long getEventPk() {
        return eventPk;
    }

    public void setEventPk(final Long eventPk) {
        this.eventPk = eventPk;
    }

    @Override
    public String toString() {
        // Leaves out the session id, creation date and device property.
        return "Event{" + eventName + ", pk=" + eventPk + ", customerId=" + customerId + ", attributes=" + attributes + "}";
    }
}
