package com.valranix.appconnect.sdk.util.time;

/**
 * The current time, replaceable in tests.
 */
public interface CurrentTimeProvider {

    long getTimeInMillis();
}
