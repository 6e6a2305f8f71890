/*
 * Builds customer attributes on top of ReservedKeyAttributeBuilder. Named setters write the fixed
 * CustomerAttributeNames keys, and the date of birth is formatted to a string first. Keys matching
 * those names count as reserved. The array overloads ignore their value.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.core.customer.CustomerAttributeNames;
import com.valranix.appconnect.sdk.util.DateTimeUtil;

import java.util.Date;

/**
 * Event attribute builder for customer
 */
public class CustomerAttributes extends ReservedKeyAttributeBuilder<CustomerAttributes> {

    @Override
    protected CustomerAttributes self() {
        return this;
    }

    /**
     * The value is never stored; the builder comes back unchanged.
     */
    @Override
    @Deprecated
    public CustomerAttributes put(String key, int[] value) {
        return self();
    }

    /**
     * Same as the int[] overload: the value is dropped.
     */
    @Override
    @Deprecated
    public CustomerAttributes put(String key, String[] value) {
        return self();
    }

    /**
     * Linear scan over the CustomerAttributeNames attribute names using case-sensitive equals; a
     * key like "Email" would not match "email".
     */
    @Override
    protected boolean isKeyReserved(String key) {
        CustomerAttributeNames[] keys = CustomerAttributeNames.values();
        for (CustomerAttributeNames customerAttributeKey : keys) {
            if (customerAttributeKey.getAttributeName().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the customer's date of birth
     */
    public CustomerAttributes setDateOfBirth(Date dateOfBirth) {
        // Stored as the string that DateTimeUtil produces, not as a Date, unlike a plain put(key,
        // Date).
        String dateOfBirthString = DateTimeUtil.formatDateOfBirth(dateOfBirth);
        putCustomAttribute(CustomerAttributeNames.DATE_OF_BIRTH.getAttributeName(), dateOfBirthString);

        return this;
    }

    /**
     * Sets the customer's email
     */
    public CustomerAttributes setEmail(String email) {
        putCustomAttribute(CustomerAttributeNames.EMAIL.getAttributeName(), email);

        return this;
    }

    /**
     * Sets the customer's first name
     */
    public CustomerAttributes setFirstName(String firstName) {
        putCustomAttribute(CustomerAttributeNames.FIRST_NAME.getAttributeName(), firstName);

        return this;
    }

    /**
     * Sets the customer's gender
     */
    public CustomerAttributes setGender(String gender) {
        putCustomAttribute(CustomerAttributeNames.GENDER.getAttributeName(), gender);

        return this;
    }

    /**
     * Sets the customer's last name
     */
    public CustomerAttributes setLastName(String lastName) {
        putCustomAttribute(CustomerAttributeNames.LAST_NAME.getAttributeName(), lastName);

        return this;
    }

    /**
     * Sets the customer's national id
     */
    public CustomerAttributes setNationalId(String nationalId) {
        putCustomAttribute(CustomerAttributeNames.NATIONAL_ID.getAttributeName(), nationalId);

        return this;
    }

    /**
     * Sets the customer's phone number
     */
    public CustomerAttributes setPhoneNumber(String phoneNumber) {
        putCustomAttribute(CustomerAttributeNames.PHONE.getAttributeName(), phoneNumber);

        return this;
    }
}
