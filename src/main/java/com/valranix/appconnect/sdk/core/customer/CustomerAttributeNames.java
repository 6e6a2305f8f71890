/*
 * Each constant maps a profile attribute to its camel-case key string, which the constructor
 * stores and getAttributeName returns.
 */
package com.valranix.appconnect.sdk.core.customer;

/**
 * Attribute keys of the customer's profile.
 */
public enum CustomerAttributeNames {

    DATE_OF_BIRTH("dateOfBirth"),
    EMAIL("email"),
    FIRST_NAME("firstName"),
    GENDER("gender"),
    LAST_NAME("lastName"),
    NATIONAL_ID("nationalId"),
    PHONE("phone");

    /**
     * The key exactly as given to the constructor, never changed afterwards.
     */
    private final String attributeName;

    CustomerAttributeNames(final String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeName() {
        return attributeName;
    }
}
