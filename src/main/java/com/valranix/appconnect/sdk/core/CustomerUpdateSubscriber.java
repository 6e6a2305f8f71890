package com.valranix.appconnect.sdk.core;

import com.valranix.appconnect.sdk.util.subscription.Subscriber;

/**
 * When a new customer is set, the events stored so far are checked for dispatch.
 */
final class CustomerUpdateSubscriber implements Subscriber<String> {

    private final AppConnectCoreImpl core;

    CustomerUpdateSubscriber(final AppConnectCoreImpl core) {
        this.core = core;
    }

    @Override
    public void onNext(final String customerId) {
        core.heuristicCheckForDispatch();
    }
}
