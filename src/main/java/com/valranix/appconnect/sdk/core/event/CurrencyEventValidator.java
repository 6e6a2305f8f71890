package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.core.event.validationrules.EventValidator;
import com.valranix.appconnect.sdk.core.event.validationrules.ValidatorResult;
import com.valranix.appconnect.sdk.util.CurrencyValidator;

import java.util.Map;

/**
 * Validates the ISO 4217 formatted currency attribute of the event.
 */
final class CurrencyEventValidator implements EventValidator {

    private final String key;
    private final CurrencyValidator currencyValidator;

    /**
     * @param key Name of the event that validator should run on.
     *            When validation job executed, we check if that event is suitable for validation
     */
    CurrencyEventValidator(@NonNull final String key) {
        this.key = key;
        this.currencyValidator = new CurrencyValidator();
    }

    @NonNull
    @Override
    public final ValidatorResult isValid(@NonNull final Event event) {

        final Map<String, Object> attributeMap = event.getAttributes();
        // An event with no attribute map at all is treated as valid.
        if (attributeMap == null) {
            return ValidatorResult.valid();
        }

        final Object currency = attributeMap.get("currency");

        // Starts as invalid, so a missing currency or a non-String currency also fails.
        ValidatorResult validatorResult = ValidatorResult.invalid("Given currency is not valid.");

        if (currency instanceof String) {
            final boolean isCurrencyValid = currencyValidator.validateCurrency((String) currency);
            if (isCurrencyValid) {
                validatorResult = ValidatorResult.valid();
            }
        }

        return validatorResult;
    }


    @Override
    public final boolean isSuitableForValidation(@NonNull final String eventName) {
        // Exact, case-sensitive match on the event name.
        return key.equals(eventName);
    }
}
