package com.valranix.appconnect.sdk.core.event;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base for Event, Customer attribute builders
 */
public abstract class AttributeBuilder<T extends AttributeBuilder> {

    /**
     * Keeps keys in insertion order. Putting an existing key replaces its value but keeps the
     * key's original position.
     */
    private final LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();

    /**
     * Package-private, so only builders in this package can extend it.
     */
    AttributeBuilder() {
    }

    /**
     * Returns the live map rather than a copy, so changes made through it change the builder.
     */
    final LinkedHashMap getAttributeMap() {
        return attributes;
    }

    /**
     * Lets the shared put methods return the concrete subclass type for chaining.
     */
    protected abstract T self();

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, Integer value) {
        // The typed overloads limit value types at compile time. Every one goes through
        // putCustomAttribute, which subclasses may override.
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, Double value) {
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, Float value) {
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, Boolean value) {
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, String value) {
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, BigDecimal value) {
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, Date value) {
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, int[] value) {
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Sets a single key value pair Event Attributes.
     *
     * @param key   Event Attributes key
     * @param value Event Attributes value
     */
    @SuppressWarnings("unchecked")
    public T put(String key, String[] value) {
        putCustomAttribute(key, value);
        return self();
    }

    /**
     * Returns event attributes as map
     *
     * @return attributes map
     */
    public abstract Map<String, Object> getAttributes();

    /**
     * Single write path for every put and setter, so an override here affects all of them.
     */
    protected void putCustomAttribute(String key, Object value) {
        attributes.put(key, value);
    }
}
