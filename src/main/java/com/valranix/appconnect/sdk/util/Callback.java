package com.valranix.appconnect.sdk.util;

/**
 * Receives the result of an asynchronous operation.
 */
public interface Callback<T> {

    void onComplete(T output);
}
