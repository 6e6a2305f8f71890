/*
 * Puts each key-value call on the database executor as one query object, built from the DAO
 * provider, the caller's callback and the key's enum constant name. The methods return at once,
 * and the result reaches the callback from the query.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.db.query.keyvalue.GetStringQuery;
import com.valranix.appconnect.sdk.db.query.keyvalue.RemoveQuery;
import com.valranix.appconnect.sdk.db.query.keyvalue.SetStringQuery;
import com.valranix.appconnect.sdk.util.Callback;

/**
 * Runs the key-value queries on the KeyValue DAO's executor.
 */
final class KeyValueDao implements KeyValueDBI {

    /**
     * Handed to every query; the constructor's AppConnectDaoProvider is stored under this wider
     * type.
     */
    private final DaoProvider daoProvider;

    private final DatabaseExecutorProvider executorProvider;

    KeyValueDao(final AppConnectDaoProvider daoProvider, final DatabaseExecutorProvider executorProvider) {
        this.daoProvider = daoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void getString(final Key key, final Callback<String> callback) {
        // key.name() is the stored key, so Key.CustomerId is kept under "CustomerId". Renaming the
        // constant leaves earlier rows under the old name.
        executorProvider.getExecutor().submitTask(new GetStringQuery(daoProvider, callback, key.name()));
    }

    @Override
    public void setString(final Key key, final String value, final Callback<Boolean> callback) {
        // The value goes to the query as given, with no check here for null.
        executorProvider.getExecutor().submitTask(new SetStringQuery(daoProvider, callback, key.name(), value));
    }

    @Override
    public void remove(final Key key, final Callback<Boolean> callback) {
        executorProvider.getExecutor().submitTask(new RemoveQuery(daoProvider, callback, key.name()));
    }
}
