package com.valranix.appconnect.sdk.iamessaging.conditions;

import com.valranix.appconnect.sdk.network.models.DeviceProperty;

import java.util.Collections;
import java.util.Map;

/**
 * The actual side of a condition: an event's attributes or the device's properties. After
 * {@link #findOperandValueForKey} the value found under the key is the operand.
 */
public final class EventOperand {

    private final Map<String, ?> values;

    private Object value;

    public EventOperand(final Map<String, ?> attributes) {
        this.values = attributes == null ? Collections.<String, Object>emptyMap() : attributes;
    }

    public EventOperand(final DeviceProperty deviceProperty) {
        this(deviceProperty == null ? null : deviceProperty.toMap());
    }

    /**
     * True when the key is present; its value becomes the operand.
     */
    public boolean findOperandValueForKey(final String key) {
        if (key == null || !values.containsKey(key)) {
            value = null;
            return false;
        }
        value = values.get(key);
        return true;
    }

    public Object getValue() {
        return value;
    }
}
