package com.valranix.appconnect.sdk.core;

import com.valranix.appconnect.sdk.util.subscription.Subscriber;

/**
 * A client's on/off switch with subscribers to its availability.
 */
public interface ClientConfig {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void subscribeOnAvailability(Subscriber<Boolean> subscriber);
}
