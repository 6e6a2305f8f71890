/*
 * Typed setters, removal and a full read of the super attributes. EventManager calls getAll for
 * every event and adds the keys that the event lacks.
 */
package com.valranix.appconnect.sdk.core.event;

import java.util.Date;
import java.util.Map;

/**
 * Super attributes: attributes added to every event.
 */
public interface SuperAttributeHandler {

    void set(String key, String value);

    void set(String key, int value);

    void set(String key, double value);

    void set(String key, long value);

    void set(String key, float value);

    void set(String key, boolean value);

    void set(String key, Date value);

    void clear(String key);

    Map<String, Object> getAll();
}
