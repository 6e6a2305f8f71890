/*
 * Turns each storage call into a query object carrying the DaoProvider, the caller's callback and
 * the call's arguments, and submits it to the executor from executorProvider; every method returns
 * at once and the outcome arrives later through the callback.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.query.event.DeleteEventsQuery;
import com.valranix.appconnect.sdk.db.query.event.GetEventCountQuery;
import com.valranix.appconnect.sdk.db.query.event.GetTopEventsQuery;
import com.valranix.appconnect.sdk.db.query.event.InsertEventQuery;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * Runs the event queries on the Event DAO's executor.
 */
final class EventDao implements AppConnectDataDBI<Event> {

    private final DaoProvider daoProvider;

    /**
     * Asked for its executor on every call rather than once, so each submit goes to whatever
     * getExecutor returns at that moment.
     */
    private final DatabaseExecutorProvider executorProvider;

    /**
     * Accepts the concrete AppConnectDaoProvider but keeps it only as a DaoProvider.
     */
    EventDao(final AppConnectDaoProvider daoProvider, final DatabaseExecutorProvider executorProvider) {
        this.daoProvider = daoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void insert(final Event record, final Callback<Boolean> callback) {
        executorProvider.getExecutor().submitTask(new InsertEventQuery(daoProvider, callback, record));
    }

    @Override
    public void deleteRecords(final List<Event> records, final Callback<Boolean> callback) {
        executorProvider.getExecutor().submitTask(new DeleteEventsQuery(daoProvider, callback, records));
    }

    @Override
    public void getRecordCount(final Callback<Long> callback) {
        executorProvider.getExecutor().submitTask(new GetEventCountQuery(daoProvider, callback));
    }

    @Override
    public void getTopRecords(final Callback<List<Event>> callback, final int limit) {
        executorProvider.getExecutor().submitTask(new GetTopEventsQuery(daoProvider, callback, limit));
    }
}
