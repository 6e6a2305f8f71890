package com.valranix.appconnect.sdk.core.customer;

import com.valranix.appconnect.sdk.core.event.CustomerAttributes;

/**
 * Collects the event that tells the server the customer changed.
 */
public interface Factory {

    void collectUserUpdateEvent(CustomerAttributes customerAttributes);
}
