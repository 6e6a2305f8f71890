package com.valranix.appconnect.sdk.core.event;

import java.util.Map;

/**
 * Attributes the SDK adds to its own events; any value type is accepted.
 */
public class InternalAttributes extends AttributeBuilder<InternalAttributes> {

    public InternalAttributes put(final String key, final Object value) {
        putCustomAttribute(key, value);
        return this;
    }

    @Override
    protected InternalAttributes self() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getAttributes() {
        return getAttributeMap();
    }
}
