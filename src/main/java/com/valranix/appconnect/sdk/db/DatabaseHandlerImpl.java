/*
 * Forwards each runnable to a Handler on the main looper.
 */
package com.valranix.appconnect.sdk.db;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers query results on the main thread.
 */
final class DatabaseHandlerImpl implements HandlerCallbackExecutor {

    private Handler handler;

    @Override
    public void post(final Runnable runnable) {
        // The Handler is built lazily under the lock, so threads posting for the first time
        // together share one.
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(runnable);
    }
}
