/*
 * Guards super attribute writes before they reach a SuperAttributeContainer: each setter first
 * runs isKeyRejected, which caps how many keys are stored, then isValueRejected, which checks the
 * pair with EventAttributeKeyRule, and stores only if both pass. Rejections return silently to the
 * caller; only the threshold and oversized strings are logged. Reads and clears go straight to the
 * container.
 */
package com.valranix.appconnect.sdk.core.event;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.core.event.validationrules.EventAttributeKeyRule;
import com.valranix.appconnect.sdk.core.event.validationrules.ValidatorResult;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link SuperAttributeHandler}.
 * Stores the created/set super attributes using the provided
 * {@link SuperAttributeContainer} instance passed to the
 * constructor.
 */
class SuperAttributeHandlerImpl implements SuperAttributeHandler {

    private final SuperAttributeContainer attributeContainer;
    private final Logger logger;

    SuperAttributeHandlerImpl(@NonNull final SuperAttributeContainer attributeContainer,
                              @NonNull final Logger logger) {

        this.attributeContainer = attributeContainer;
        this.logger = logger;
    }

    /**
     * Updating a key that already exists is always allowed because it does not grow the set; a new
     * key is refused once the container holds 5 entries, e.g. with 4 stored a new key is accepted,
     * making 5, and the next new key is refused.
     */
    private boolean isKeyRejected(@NonNull final String key) {

        if (attributeContainer.contains(key)) {
            return false;
        }

        final Map<String, Object> allSuperAttributes = attributeContainer.getAllSuperAttributes();
        final boolean isThresholdReached = allSuperAttributes.size() >= 5;

        if (isThresholdReached) {
            logger.error("Super attribute threshold (5) exceeded, "
                    + "could not add super attribute with key: " + key);
        }

        return isThresholdReached;
    }

    @SuppressLint("VisibleForTests")
    private static boolean isValueRejected(@NonNull final Object value, @NonNull final String key) {
        // The single-entry map lets the map-based EventAttributeKeyRule check one key and value
        // pair; a new rule instance is created per call.
        final Map<String, Object> map = new HashMap<>();
        map.put(key, value);

        final ValidatorResult validatorResult = new EventAttributeKeyRule().isValid(map);

        return validatorResult.isInvalid();
    }

    @Override
    public void set(@NonNull final String key, @NonNull String value) {

        // The key check runs first and short-circuits, so the value rule is not evaluated when the
        // threshold refuses a new key.
        if (isKeyRejected(key) || isValueRejected(value, key)) {
            return;
        }

        String safeValue = value;
        // Truncation happens after validation, so the rule sees the full string; e.g. a
        // 1500-character value is stored as its first 1024 characters and an error is logged.
        if (safeValue.length() > 1024) {
            logger.error("Event Attribute value exceeds the maximum allowed limit 1024");
            safeValue = safeValue.substring(0, 1024);
        }
        attributeContainer.setSuperAttribute(key, safeValue);
    }

    @Override
    public void set(@NonNull final String key, final int value) {
        if (!isKeyRejected(key) && !isValueRejected(value, key)) {
            attributeContainer.setSuperAttribute(key, value);
        }
    }

    @Override
    public void set(@NonNull final String key, final double value) {

        if (!isKeyRejected(key) && !isValueRejected(value, key)) {
            attributeContainer.setSuperAttribute(key, value);
        }
    }

    @Override
    public void set(@NonNull final String key, final long value) {

        if (!isKeyRejected(key) && !isValueRejected(value, key)) {
            attributeContainer.setSuperAttribute(key, value);
        }
    }

    @Override
    public void set(@NonNull final String key, final float value) {

        if (!isKeyRejected(key) && !isValueRejected(value, key)) {
            attributeContainer.setSuperAttribute(key, value);
        }
    }

    @Override
    public void set(@NonNull final String key, final boolean value) {

        if (!isKeyRejected(key) && !isValueRejected(value, key)) {
            attributeContainer.setSuperAttribute(key, value);
        }
    }

    @Override
    public void set(@NonNull final String key, @NonNull final Date value) {

        if (!isKeyRejected(key) && !isValueRejected(value, key)) {
            attributeContainer.setSuperAttribute(key, value);
        }
    }

    @Override
    public void clear(final String key) {

        // The container's boolean result drives the log: false means nothing was removed for that
        // key.
        if (!attributeContainer.clearSuperAttribute(key)) {

            logger.error("Super attribute with the given key not found. key: " + key);
        }
    }

    @Override
    public Map<String, Object> getAll() {
        // Returns whatever map the container produces, without filtering.
        return attributeContainer.getAllSuperAttributes();
    }
}
