package com.valranix.appconnect.sdk.db.query.keyvalue;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

/**
 * Query implementation to set a Boolean value on database with given key.
 */
public final class SetBooleanQuery extends QueryRunnable<Boolean> {

    @NonNull
    private final String key;

    @NonNull
    private final Boolean value;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    callback to deliver the actual query result
     * @param key         key for which the given value is going to be identified
     * @param value       the value to be saved
     */
    public SetBooleanQuery(@NonNull final DaoProvider daoProvider,
                           @NonNull final Callback<Boolean> callback,
                           @NonNull final String key,
                           @NonNull final Boolean value) {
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
        daoProvider.getKeyValueRoomDao().setBooleanValue(key, value);

        return true;
    }
}
