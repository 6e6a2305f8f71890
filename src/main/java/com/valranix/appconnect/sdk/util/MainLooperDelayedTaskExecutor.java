/*
 * Posts each task to a Handler bound to the main looper, so the task runs on the main thread after
 * the delay, whichever thread called run.
 */
package com.valranix.appconnect.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs delayed tasks on the main thread.
 */
public final class MainLooperDelayedTaskExecutor implements DelayedTaskExecutor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void run(final Runnable task, final long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
