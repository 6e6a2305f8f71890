package com.valranix.appconnect.sdk.db.query.keyvalue;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

/**
 * Query implementation to delete a value from database identified by its key.
 */
public final class RemoveQuery extends QueryRunnable<Boolean> {

    @NonNull
    private final String key;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    callback to deliver the actual query result
     * @param key         key of the value to be deleted
     */
    public RemoveQuery(@NonNull final DaoProvider daoProvider,
                       @NonNull final Callback<Boolean> callback,
                       @NonNull final String key) {
        super(daoProvider, callback);
        this.key = key;
    }

    @Override
    protected Boolean getOnFailedResult() {
        return false;
    }

    @Override
    protected Boolean query(@NonNull final DaoProvider daoProvider) {
        daoProvider.getKeyValueRoomDao().remove(key);

        return true;
    }
}
