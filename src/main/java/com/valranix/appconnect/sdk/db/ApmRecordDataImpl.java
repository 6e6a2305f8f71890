/*
 * Routes APM record operations onto the database executor: each method wraps its arguments and the
 * callback in a query object and submits it. Every call therefore returns at once, and results
 * arrive later through the callback. Each call asks the provider for the executor again, and all
 * queries share one DAO provider.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.db.query.apm.DeleteApmRecordsQuery;
import com.valranix.appconnect.sdk.db.query.apm.GetApmRecordCountQuery;
import com.valranix.appconnect.sdk.db.query.apm.GetTopApmRecordsQuery;
import com.valranix.appconnect.sdk.db.query.apm.InsertApmRecordQuery;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

final class ApmRecordDataImpl implements AppConnectDataDBI {

    private final DaoProvider daoProvider;

    private final DatabaseExecutorProvider executorProvider;

    ApmRecordDataImpl(final AppConnectDaoProvider daoProvider,
                      final DatabaseExecutorProvider executorProvider) {
        this.daoProvider = daoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void deleteRecords(List data, Callback callback) {
        executorProvider.getExecutor().submitTask(new DeleteApmRecordsQuery(daoProvider, callback, data));
    }

    @Override
    public void getRecordCount(Callback callback) {
        executorProvider.getExecutor().submitTask(new GetApmRecordCountQuery(daoProvider, callback));
    }

    @Override
    public void getTopRecords(Callback callback, int data) {
        executorProvider.getExecutor().submitTask(new GetTopApmRecordsQuery(daoProvider, callback, data));
    }

    @Override
    public void insert(Object data, Callback callback) {
        // The cast runs on the calling thread, so an argument that is not an APMRecord throws
        // ClassCastException here and nothing is queued.
        final APMRecord record = (APMRecord) data;
        executorProvider.getExecutor().submitTask(new InsertApmRecordQuery(daoProvider, callback, record));
    }
}
