package com.valranix.appconnect.sdk.core.customer;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.CustomerAttributes;

/**
 * Collects USER_UPDATE with the customer's attributes, then dispatches so that the server learns
 * the customer at once.
 */
public final class CustomerManagerEventCollectorImpl implements Factory {

    private final AppConnectCore core;

    public CustomerManagerEventCollectorImpl(final AppConnectCore core) {
        this.core = core;
    }

    @Override
    public void collectUserUpdateEvent(final CustomerAttributes customerAttributes) {
        core.collectInternalEvent(AppConnectEventNames.USER_UPDATE.eventName(), customerAttributes);
        core.dispatchEvents();
    }
}
