/*
 * Time source backed by System.currentTimeMillis. The constructor is private, so instances come
 * only from newInstance.
 */
package com.valranix.appconnect.sdk.util.time;

/**
 * The system clock.
 */
public final class SystemCurrentTimeProvider implements CurrentTimeProvider {

    private SystemCurrentTimeProvider() {
    }

    public static SystemCurrentTimeProvider newInstance() {
        return new SystemCurrentTimeProvider();
    }

    @Override
    public long getTimeInMillis() {
        return System.currentTimeMillis();
    }
}
