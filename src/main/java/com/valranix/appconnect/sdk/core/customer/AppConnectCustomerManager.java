package com.valranix.appconnect.sdk.core.customer;

import com.valranix.appconnect.sdk.core.event.CustomerAttributes;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

/**
 * Customer manager
 */
public interface AppConnectCustomerManager {

    /**
     * Use this method when you want to update your customer's details. You do not need to pass any
     * customer attributes along with the method, but it's highly recommended to pass at least the
     * customerId, because it's the unique identifier of a customer.
     *
     * @param customerId The unique identifier of a customer
     */
    void setCustomer(String customerId);

    /**
     * Use this method when you want to update your customer's details. You do not need to pass any
     * customer attributes along with the method, but it's highly recommended to pass at least the
     * customerId, because it's the unique identifier of a customer.
     *
     * @param customerId         The unique identifier of a customer
     * @param customerAttributes Optional customer attributes
     */
    void setCustomer(String customerId, CustomerAttributes customerAttributes);

    /**
     * Clear customer
     */
    void clearCustomer();

    /**
     * Returns the current customerId stored
     *
     * @return current customerId stored
     */
    String getCustomerId();

    /**
     * Subscribes for customer update events with an instance of Subscriber class.
     *
     * @param subscriber Subscriber instance that will be notified whenever a customer update event
     *                   occurs.
     */
    void subscribeToCustomerUpdateEvents(Subscriber<String> subscriber);

    /**
     * Use this method when you want to update your customer's details. <br>
     * Initially, you need to call {@link #setCustomer(String)} or
     * {@link #setCustomer(String, CustomerAttributes)} before using this method.
     *
     * @param customerAttributes customer attributes
     */
    void updateCustomer(CustomerAttributes customerAttributes);

}
