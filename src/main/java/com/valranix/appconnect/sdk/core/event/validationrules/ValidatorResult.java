/*
 * A null reason marks a valid result, so the single shared VALID instance serves every success.
 */
package com.valranix.appconnect.sdk.core.event.validationrules;

/**
 * The outcome of a validation rule, with the reason when invalid.
 */
public final class ValidatorResult {

    private static final ValidatorResult VALID = new ValidatorResult(null);

    private final String reason;

    private ValidatorResult(final String reason) {
        this.reason = reason;
    }

    public static ValidatorResult valid() {
        return VALID;
    }

    public static ValidatorResult invalid(final String reason) {
        // A null reason becomes an empty one, so the result still reads as invalid.
        return new ValidatorResult(reason == null ? "" : reason);
    }

    public boolean isInvalid() {
        return reason != null;
    }

    public String getReason() {
        return reason;
    }
}
