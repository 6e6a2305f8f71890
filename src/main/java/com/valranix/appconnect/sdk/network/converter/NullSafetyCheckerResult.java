package com.valranix.appconnect.sdk.network.converter;

/**
 * Whether a model has all its required fields, with the message naming the missing one.
 */
public final class NullSafetyCheckerResult {

    private final boolean valid;

    private final String message;

    private NullSafetyCheckerResult(final boolean valid, final String message) {
        this.valid = valid;
        this.message = message;
    }

    public static NullSafetyCheckerResult valid() {
        return new NullSafetyCheckerResult(true, null);
    }

    public static NullSafetyCheckerResult invalid(final String message) {
        return new NullSafetyCheckerResult(false, message);
    }

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }
}
