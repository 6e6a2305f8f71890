package com.valranix.appconnect.sdk.core.event.validationrules;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;

/**
 * A custom event name must be non-empty, at most 100 characters and not one of the SDK's own
 * event names.
 */
public final class EventNameCustomEventRule {

    public ValidatorResult isValid(final String eventName) {
        if (eventName == null || eventName.trim().isEmpty()) {
            return ValidatorResult.invalid("Event name cannot be empty.");
        }
        if (eventName.length() > 100) {
            return ValidatorResult.invalid("Event name cannot be longer than 100 characters.");
        }
        if (AppConnectEventNames.isReserved(eventName)) {
            return ValidatorResult.invalid("Event name " + eventName + " is reserved by the SDK.");
        }
        return ValidatorResult.valid();
    }
}
