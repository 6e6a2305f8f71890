package com.valranix.appconnect.sdk.db.query.keyvalue;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

/**
 * Query implementation to set a String value on database with given key.
 */
public final class SetStringQuery extends QueryRunnable<Boolean> {

    @NonNull
    private final String key;

    @NonNull
    private final String value;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    callback to deliver the actual query result
     * @param key         key for which the given value is going to be identified
     * @param value       the value to be saved
     */
    public SetStringQuery(@NonNull final DaoProvider daoProvider,
                          @NonNull final Callback<Boolean> callback,
                          @NonNull final String key,
                          @NonNull final String value) {
        super(daoProvider, callback);
        this.key = key;
        this.value = value;
    }

    @Override
    protected Boolean getOnFailedResult() {
        return false;
    }

    @Override
    protected Boolean query(@NonNull final DaoProvider daoProvider) {
        daoProvider.getKeyValueRoomDao().setStringValue(key, value);

        return true;
    }
}
