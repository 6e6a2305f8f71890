/*
 * Accepts every super attribute call and discards it: all setters and clear store nothing, and
 * getAll returns an empty map, so callers can use it where a SuperAttributeHandler is required
 * without any storage behind it.
 */
package com.valranix.appconnect.sdk.core.event;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * No-op implementation of {@link SuperAttributeHandler} contract, all methods
 * in this class are no-ops.
 */
public final class NoOpSuperAttributeHandler implements SuperAttributeHandler {

    @Override
    public void set(final String key, final String value) {
    }

    @Override
    public void set(final String key, final int value) {
    }

    @Override
    public void set(final String key, final double value) {
    }

    @Override
    public void set(final String key, final long value) {
    }

    @Override
    public void set(final String key, final float value) {
    }

    @Override
    public void set(final String key, final boolean value) {
    }

    @Override
    public void set(final String key, final Date value) {
    }

    @Override
    public void clear(final String key) {
    }

    @Override
    public Map<String, Object> getAll() {
        // Collections.emptyMap is immutable, so a caller that tries to add to the result gets
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }

}
