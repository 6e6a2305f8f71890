package com.valranix.appconnect.sdk.db;

/**
 * Where query results are delivered.
 */
public interface CallbackExecutor {

    void post(Runnable runnable);
}
