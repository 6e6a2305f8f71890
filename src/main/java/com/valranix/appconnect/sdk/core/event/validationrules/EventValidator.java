package com.valranix.appconnect.sdk.core.event.validationrules;

import com.valranix.appconnect.sdk.core.event.Event;


/**
 * A validation rule applied to events before they are stored.
 */
public interface EventValidator {

    ValidatorResult isValid(Event event);

    boolean isSuitableForValidation(String eventName);
}
