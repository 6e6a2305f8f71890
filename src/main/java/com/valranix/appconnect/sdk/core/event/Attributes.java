/*
 * Builder for custom event attributes; getAttributes returns the builder's live insertion-ordered
 * map.
 */
package com.valranix.appconnect.sdk.core.event;

import java.util.Map;

/**
 * Event attribute builder for custom events
 */
public class Attributes extends AttributeBuilder<Attributes> {

    @Override
    protected Attributes self() {
        return this;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return getAttributeMap();
    }
}
