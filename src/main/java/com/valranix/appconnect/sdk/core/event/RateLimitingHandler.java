package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.util.subscription.Subscriber;

/**
 * Blocks event collection for a period when the device sends too many events.
 */
public interface RateLimitingHandler {

    /**
     * Counts the event; false when the device is blocked and the event must be dropped.
     */
    boolean onEventCollected(String eventName);

    /**
     * Receives true when the device becomes blocked and false when it is unblocked.
     */
    void subscribeToStateChanges(Subscriber<Boolean> subscriber);
}
