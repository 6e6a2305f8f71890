package com.valranix.appconnect.sdk.db;

/**
 * Delivers query results through an Android Handler.
 */
public interface HandlerCallbackExecutor extends CallbackExecutor {
}
