package com.valranix.appconnect.sdk.util.subscription;

/**
 * Receives the values a subscription publishes.
 */
public interface Subscriber<T> {

    void onNext(T value);
}
