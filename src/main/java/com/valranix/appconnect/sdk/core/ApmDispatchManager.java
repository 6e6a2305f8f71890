package com.valranix.appconnect.sdk.core;

import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import com.valranix.appconnect.sdk.util.subscription.SubscriptionManager;

/**
 * Passes the core's dispatch signals to the APM module, which owns the APM records.
 */
public final class ApmDispatchManager {

    /**
     * The kind of dispatch asked for.
     */
    public enum Request {
        DISPATCH,
        HEURISTIC_CHECK,
        SOFT_IMMEDIATE
    }

    private final SubscriptionManager<Request> requests = new SubscriptionManager<>();

    public void dispatch() {
        requests.notifySubscribers(Request.DISPATCH);
    }

    public void heuristicCheckForDispatch() {
        requests.notifySubscribers(Request.HEURISTIC_CHECK);
    }

    public void softImmediateDispatch() {
        requests.notifySubscribers(Request.SOFT_IMMEDIATE);
    }

    public void subscribeToRequests(final Subscriber<Request> subscriber) {
        requests.subscribe(subscriber);
    }
}
