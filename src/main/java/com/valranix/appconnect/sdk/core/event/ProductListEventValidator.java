/*
 * Checks the products attribute of events whose name equals the configured key: a missing
 * attribute map or missing products entry passes, while a non-list, an empty list, a list holding
 * a null, or a list holding anything other than a Product fails with its own message. Checks run
 * in that order and stop at the first failure.
 */
package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.core.event.validationrules.EventValidator;
import com.valranix.appconnect.sdk.core.event.validationrules.ValidatorResult;
import com.valranix.appconnect.sdk.util.CollectionUtil;

import java.util.List;
import java.util.Map;

/**
 * Validator for product lists of events.
 */
final class ProductListEventValidator implements EventValidator {

    /**
     * Compared for exact equality with event names in isSuitableForValidation.
     */
    private final String key;

    /**
     * @param key Name of the event that validator should run on.
     *            When validation job executed, we check if that event is suitable for validation
     */
    ProductListEventValidator(@NonNull final String key) {
        this.key = key;
    }

    @NonNull
    @Override
    public final ValidatorResult isValid(@NonNull final Event event) {

        final Map<String, Object> attributeMap = event.getAttributes();
        if (attributeMap == null) {
            return ValidatorResult.valid();
        }

        final Object list = attributeMap.get("products");
        // A missing products entry is allowed; only a value that is present gets checked.
        if (list == null) {
            return ValidatorResult.valid();
        } else if (!(list instanceof List)) {
            return ValidatorResult.invalid("Product list is not valid");
        }

        final List productList = (List) list;

        // An empty list fails, e.g. size 0 is rejected while size 1 moves on to the element
        // checks.
        if (productList.size() < 1) {
            return ValidatorResult.invalid("Product list is not valid - List size is not enough");
        }

        // Nulls are checked before the type loop, so a null element yields the null-specific
        // message rather than the not-a-Product one.
        if (!CollectionUtil.areAllItemsNotNull(productList)) {
            return ValidatorResult.invalid("Product list is not valid - At least one of product is null");
        }

        for (Object item : productList) {
            if (!(item instanceof Product)) {
                return ValidatorResult.invalid("Product list is not valid - At least one of product is not a Product instance");
            }
        }

        return ValidatorResult.valid();
    }


    @Override
    public final boolean isSuitableForValidation(@NonNull final String eventName) {
        return key.equals(eventName);
    }
}
