/*
 * Runs database query tasks on one worker thread, one at a time in queue order, and logs failures
 * that the task wrapper would otherwise swallow.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DatabaseExecutorImpl extends ThreadPoolExecutor implements DatabaseThreadPoolExecutor {

    private final Logger logger;

    DatabaseExecutorImpl(TimeUnit timeUnit, LinkedBlockingQueue<Runnable> queue, ConnectLog logger) {
        // Core and maximum pool size of 1 give a single thread, which serialises every task
        // submitted here.
        super(1, 1, 1L, timeUnit, queue);
        this.logger = logger;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        // Only failures of completed futures are reported
        Throwable exception = null;

        // submit() wraps each task in a FutureTask that captures its exception, so t stays null
        // and the failure can only be read through get(); the future has finished by the time this
        // runs, so get() returns at once.
        if (t == null && r instanceof Future) {
            final Future<?> future = (Future<?>) r;

            if (future.isDone()) {
                try {
                    future.get();
                } catch (CancellationException
                        | ExecutionException
                        | InterruptedException e) {
                    exception = e;
                }
            }
        }

        if (exception == null) {
            return;
        }

        logger.error("Operation failed", exception);
    }

    @Override
    public void submitTask(QueryRunnable runnable) {
        submit(runnable);
    }

}
