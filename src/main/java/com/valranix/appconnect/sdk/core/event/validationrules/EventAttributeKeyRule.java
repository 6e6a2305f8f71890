/*
 * Checks every key of an attribute map and returns the first failure in the map's iteration order;
 * a null map is valid.
 */
package com.valranix.appconnect.sdk.core.event.validationrules;

import java.util.Map;

/**
 * Attribute keys must be non-empty, at most 100 characters, and must not start with the SDK's
 * reserved prefix "appconnect_".
 */
public final class EventAttributeKeyRule {

    public ValidatorResult isValid(final Map<String, Object> attributes) {
        if (attributes == null) {
            return ValidatorResult.valid();
        }
        for (String key : attributes.keySet()) {
            // A key made only of whitespace counts as empty.
            if (key == null || key.trim().isEmpty()) {
                return ValidatorResult.invalid("Attribute key cannot be empty.");
            }
            // Length is counted in UTF-16 chars, so a key of exactly 100 passes.
            if (key.length() > 100) {
                return ValidatorResult.invalid("Attribute key " + key + " is longer than 100 characters.");
            }
            // The prefix check is case-sensitive.
            if (key.startsWith("appconnect_")) {
                return ValidatorResult.invalid("Attribute key " + key + " uses the reserved prefix appconnect_.");
            }
        }
        return ValidatorResult.valid();
    }
}
