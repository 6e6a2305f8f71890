package com.valranix.appconnect.sdk.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Validates currency strings
 *
 */
public class CurrencyValidator {

    private final Logger logger;

    public CurrencyValidator() {
        this(new ConnectLog("CurrencyValidator"));
    }

    private CurrencyValidator(@NonNull final ConnectLog logger) {
        this.logger = logger;
    }

    /**
     * @param currency currency string in 3 character format
     * @return true if currency is valid, false otherwise
     */
    public boolean validateCurrency(@Nullable final String currency) {
        // Only the length is checked, so any three characters such as "abc" or "123" pass. Null or
        // any other length fails.
        if (currency == null || currency.length() != 3) {
            final String message = "Given currency is not valid >" + currency + "<";
            // The failure is logged with an exception for context. Nothing is thrown.
            logger.error(message, new IllegalArgumentException("currency is not valid"));
            return false;
        }

        return true;
    }
}
