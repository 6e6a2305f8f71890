package com.valranix.appconnect.sdk.internal;

/**
 * Starts a log message. The SDK calls it under four names; all start a builder with the text.
 */
public final class LogMessageBuilder {

    private LogMessageBuilder() {
    }

    public static StringBuilder create(final String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder startWith(final String start) {
        return create(start);
    }

    public static StringBuilder of(final String start) {
        return create(start);
    }

    public static StringBuilder newBuilder(final String start) {
        return create(start);
    }
}
