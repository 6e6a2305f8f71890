package com.valranix.appconnect.sdk.core.event;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Attributes of the SDK's predefined events: the named values of the event (product, value ...)
 * plus custom extras that a caller may replace.
 */
public abstract class EventAttributesBase<T extends EventAttributesBase> extends AttributeBuilder<T> {

    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    protected void putValue(final Object value, final String key) {
        if (value != null) {
            values.put(key, value);
        }
    }

    protected void putProductAttribute(final Product product, final String key) {
        putValue(product, key);
    }

    protected void putDecimalAttribute(final BigDecimal value, final String key) {
        putValue(value, key);
    }

    protected void clearExtras() {
        getAttributeMap().clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getAttributes() {
        final LinkedHashMap<String, Object> all = new LinkedHashMap<>(getAttributeMap());
        all.putAll(values);
        return all;
    }
}
