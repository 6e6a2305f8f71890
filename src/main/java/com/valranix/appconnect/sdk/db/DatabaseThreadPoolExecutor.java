package com.valranix.appconnect.sdk.db;


/**
 * Runs database queries off the main thread.
 */
public interface DatabaseThreadPoolExecutor {

    void submitTask(QueryRunnable runnable);
}
