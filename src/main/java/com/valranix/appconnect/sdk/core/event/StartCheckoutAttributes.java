package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

/**
 * Class which has the customized API for start checkout event.
 */
public class StartCheckoutAttributes extends EventAttributesBase<StartCheckoutAttributes> {

    /**
     * Value and currency are required. The currency is read under "currency" by
     * CurrencyEventValidator.
     */
    public StartCheckoutAttributes(@NonNull final BigDecimal value,
                                   @NonNull final String currency) {
        super();
        putValue(value, "value");
        putValue(currency, "currency");
    }

    @Override
    protected StartCheckoutAttributes self() {
        return this;
    }

    /**
     * Adds quantity to the attributes.
     *
     * @param quantity Quantity you want to attach to the event.
     * @return StartCheckoutAttributes class for chaining API.
     */
    public StartCheckoutAttributes putQuantity(@NonNull final Integer quantity) {
        // Quantity is optional and is stored under "quantity".
        putValue(quantity, "quantity");

        return this;
    }
}
