/*
 * Keeps the current customer id in memory and mirrors it to a key-value store. The constructor
 * restores any saved id. setCustomer validates the id, saves it, and updates the in-memory copy
 * only once the store reports success. After that it collects a user update event if the id
 * changed and notifies subscribers. Every store operation reports back through a callback, so
 * getCustomerId returns whatever the last completed callback left.
 */
package com.valranix.appconnect.sdk.core.customer;

import com.valranix.appconnect.sdk.core.event.CustomerAttributes;
import com.valranix.appconnect.sdk.db.KeyValueDBI;
import com.valranix.appconnect.sdk.util.CustomerValidationUtil;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import com.valranix.appconnect.sdk.util.subscription.SubscriptionManager;

/**
 * Customer manager implementation
 */
public final class CustomerManager implements AppConnectCustomerManager {

    private final KeyValueDBI keyValueDatabase;
    /**
     * Receives collectUserUpdateEvent calls, both when a different id is stored and from
     * updateCustomer.
     */
    private final Factory customerEventCollector;
    private final SubscriptionManager<String> customerUpdateSubscriptions;
    private final Logger logger;
    /**
     * Volatile because storage callbacks write this field while API callers read it, possibly on
     * other threads. It is null until a non-empty id is restored or stored, and again after a
     * successful clear.
     */
    private volatile String customerId = null;

    /**
     * Public CustomerManager constructor
     *
     * @param keyValueDatabase        Key value database interface that CustomerManager
     *                                will use for storing/restoring customerId
     * @param customerEventCollector  Dependency class for CustomerManager that collects
     *                                user update events within setCustomer method
     * @param logger                  Logger
     */
    public CustomerManager(KeyValueDBI keyValueDatabase,
                           Factory customerEventCollector,
                           Logger logger) {

        this.keyValueDatabase = keyValueDatabase;
        this.customerEventCollector = customerEventCollector;
        this.customerUpdateSubscriptions = new SubscriptionManager<>();
        this.logger = logger;

        // The restore result arrives through a callback, and an empty or null stored value leaves
        // the field null.
        keyValueDatabase.getString(KeyValueDBI.Key.CustomerId, stringOrNull -> restoreCustomerId(logger, stringOrNull));
    }

    @Override
    public void setCustomer(String customerId) {
        // The one-argument form passes an empty attribute set, so a user update event is still
        // collected once a new id is stored.
        setCustomer(customerId, new CustomerAttributes());
    }

    @Override
    public void setCustomer(final String customerId, final CustomerAttributes customerAttributes) {
        // An id that fails validation is logged and dropped; storage, the in-memory id and
        // subscribers are all left untouched.
        if (!CustomerValidationUtil.isCustomerIdValid(customerId)) {
            logger.error("customerId cannot be empty, null string, \"-\" or \"0\"");
            return;
        }

        // The in-memory id is not changed here; onCustomerIdStored does it once the store confirms
        // the write.
        keyValueDatabase.setString(KeyValueDBI.Key.CustomerId, customerId,
                booleanVal -> onCustomerIdStored(customerId, customerAttributes, booleanVal));
    }

    @Override
    public void clearCustomer() {
        // Subscribers are not notified on clear; only the stored key and the in-memory id are
        // reset.
        keyValueDatabase.remove(KeyValueDBI.Key.CustomerId, this::onCustomerCleared);
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public void subscribeToCustomerUpdateEvents(Subscriber<String> subscriber) {
        customerUpdateSubscriptions.subscribe(subscriber);
    }

    @Override
    public void updateCustomer(CustomerAttributes customerAttributes) {
        // Checks only the in-memory id, so this call is rejected until a setCustomer store or the
        // constructor's restore has completed.
        if (TextUtils.isEmpty(customerId)) {
            logger.error("Cannot update customer, you need to call AppConnect#setCustomer first. ", customerAttributes);
        } else {
            customerEventCollector.collectUserUpdateEvent(customerAttributes);
        }
    }

    /* ------------------------------------------------ Private ------------------------------------------------ */

    private void restoreCustomerId(Logger logger, String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            this.customerId = customerId;
        } else {
            logger.debug("Customer id is empty");
        }
    }

    /**
     * Runs as the storage callback; isStored is the store's success flag.
     */
    private void onCustomerIdStored(String customerId,
                                    CustomerAttributes customerAttributes, Boolean isStored) {

        if (isStored) {
            // Compares the new id against the previously held one before overwriting it. For
            // example, calling setCustomer("a") twice collects one update event but notifies
            // subscribers twice.
            final boolean changed = !customerId.equals(this.customerId);
            this.customerId = customerId;
            if (changed) customerEventCollector.collectUserUpdateEvent(customerAttributes);
            // Subscribers are notified on every successful store, even when the id is unchanged.
            customerUpdateSubscriptions.notifySubscribers(customerId);
        } else {
            logger.error("Could not set customer id", customerId);
        }
    }

    private void onCustomerCleared(final Boolean isCleared) {
        if (isCleared) {
            // The in-memory id is cleared only when the store reports the removal succeeded; on
            // failure the old id stays readable.
            customerId = null;
            logger.debug("Customer cleared");
        } else {
            logger.error("Failed to clear customer");
        }
    }

}
