package com.valranix.appconnect.sdk.util;

/**
 * A customer id is valid when it is not empty and not one of the placeholders "null", "-", "0".
 */
public final class CustomerValidationUtil {

    private CustomerValidationUtil() {
    }

    public static boolean isCustomerIdValid(final String customerId) {
        if (customerId == null) {
            return false;
        }
        final String trimmed = customerId.trim();
        return !trimmed.isEmpty() && !"null".equalsIgnoreCase(trimmed) && !"-".equals(trimmed) && !"0".equals(trimmed);
    }
}
