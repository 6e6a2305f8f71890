package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Convenience {@link Runnable} implementation for making database queries.
 *
 * <p>
 * Implementers should override the {@link #query(DaoProvider)}
 * method for defining the query.
 * </p>
 *
 * <p>
 * This Runnable can be either executed synchronously through
 * {@link #runSync()} or run by an executor.
 * </p>
 *
 * <p>
 * Query results are returned through a Callback.
 * If fetching a query is successful, this runnable posts
 * {@link Callback#onComplete(Object)} with the fetched result
 * to the callback executor.
 * If an exception occurs at any point while fetching the query,
 * {@link Callback#onComplete(Object)} gets called with the result
 * returned by {@link #getOnFailedResult()}.
 * </p>
 *
 * @param <T> The type of the query result to be returned.
 */
public abstract class QueryRunnable<T> implements Runnable {

    private final DaoProvider daoProvider;

    private final Callback<T> callback;

    private final CallbackExecutor handler;

    private final Logger logger;

    /**
     * @param daoProvider Provider for obtaining the required DAOs.
     * @param callback    Callback for processing the query result.
     */
    public QueryRunnable(final DaoProvider daoProvider,
                         final Callback<T> callback) {
        // Results go through the database's shared handler unless a subclass passes its own
        // executor.
        this(daoProvider, callback, AppConnectDatabase.getHandler());
    }

    /**
     * @param daoProvider Provider for obtaining the required DAOs.
     * @param callback    Callback for processing the query result.
     * @param handler     Callback executor to use for processing the query result
     */
    protected QueryRunnable(final DaoProvider daoProvider,
                            final Callback<T> callback,
                            final CallbackExecutor handler) {
        this.daoProvider = daoProvider;
        this.callback = callback;
        this.handler = handler;
        // The logger is read from the provider at construction, so daoProvider must be non-null
        // here.
        this.logger = daoProvider.getLogger();
    }


    /**
     * Performed database query should be returned by this method.
     *
     * <p>
     * This method must not invoke {@link #run()}
     * or {@link #runSync()} methods.
     * </p>
     *
     * @param handlers Database handlers for queries
     * @return Query result of type T
     */
    protected abstract T query(DaoProvider handlers);

    /**
     * Returns a default value to return in case an error occurs
     *
     * @return default value of type T
     */
    protected abstract T getOnFailedResult();

    /**
     * Only Exception is caught; an Error thrown by query propagates to the executing thread.
     */
    @Override
    public void run() {
        final T toReturn;

        try {
            toReturn = query(daoProvider);
        } catch (Exception e) {
            // On failure the callback receives the default result, posted through the
            // handler.
            logger.error("Query failed", e.toString());

            if (callback != null) {
                final T failedResult = getOnFailedResult();
                ((HandlerCallbackExecutor) handler).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(failedResult);
                    }
                });
            }

            return;
        }

        ((HandlerCallbackExecutor) handler).post(new Runnable() {
            @Override
            public void run() {
                // A null callback is allowed; the query still runs for its side effects.
                if (callback != null) {
                    callback.onComplete(toReturn);
                }
            }
        });
    }

    /**
     * Executes the query synchronously.
     *
     * <p>
     * If an exception is thrown while performing the query,
     * this method will return a default value.
     * See {@link #getOnFailedResult()} for getting info
     * about the default return value.
     * </p>
     *
     * @return Value returned by {@link #query(DaoProvider)}
     * @see #query(DaoProvider)
     */
    public T runSync() {
        // Runs on the calling thread and never touches the callback or the handler.
        try {
            return query(daoProvider);
        } catch (Exception e) {
            logger.error("Query failed", e.toString());
            return getOnFailedResult();
        }
    }
}
