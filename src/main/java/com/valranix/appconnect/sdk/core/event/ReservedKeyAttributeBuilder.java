package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * A sort of attribute builder that produces an attribute map
 * if the keys are not reserved for the inherited class.
 *
 * @param <T> Type of the attribute builder that extends
 *            ReservedKeyAttributeBuilder class.
 */
abstract class ReservedKeyAttributeBuilder<T extends ReservedKeyAttributeBuilder>
        extends AttributeBuilder<T> {

    @Override
    public T put(@NonNull final String key, final Integer value) {

        if (isKeyReserved(key)) {
            // Returns the builder even on rejection, so a chained call continues without any sign
            // that the value was discarded.
            return self();
        }

        return super.put(key, value);

    }

    @Override
    public T put(@NonNull final String key, final Double value) {

        if (isKeyReserved(key)) {
            return self();
        }

        return super.put(key, value);

    }

    @Override
    public T put(@NonNull final String key, final Float value) {

        if (isKeyReserved(key)) {
            return self();
        }

        return super.put(key, value);

    }

    @Override
    public T put(@NonNull final String key, final Boolean value) {

        if (isKeyReserved(key)) {
            return self();
        }

        return super.put(key, value);

    }

    @Override
    public T put(@NonNull final String key, @NonNull final String value) {

        if (isKeyReserved(key)) {
            return self();
        }

        return super.put(key, value);

    }

    @Override
    public T put(@NonNull final String key, @NonNull final BigDecimal value) {

        if (isKeyReserved(key)) {
            return self();
        }

        return super.put(key, value);

    }

    @Override
    public T put(@NonNull final String key, @NonNull final Date value) {

        if (isKeyReserved(key)) {
            return self();
        }

        return super.put(key, value);

    }

    @Override
    public T put(@NonNull final String key, final int[] value) {

        if (isKeyReserved(key)) {
            return self();
        }

        return super.put(key, value);

    }

    @Override
    public T put(@NonNull final String key, final String[] value) {

        if (isKeyReserved(key)) {
            return self();
        }

        return super.put(key, value);

    }

    @NonNull
    @Override
    public Map<String, Object> getAttributes() {
        // Only keys that passed the reserved check are in this map.
        return getAttributeMap();
    }

    /**
     * Checks if the provided key is reserved (or perhaps conflicts) for the
     * inherited attribute builder.
     *
     * @param key Key to check
     * @return True if key is reserved, otherwise false.
     */
    protected abstract boolean isKeyReserved(@NonNull String key);
}
