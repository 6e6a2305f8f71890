package com.valranix.appconnect.sdk.db.query.keyvalue;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;
import android.text.TextUtils;

/**
 * Query implementation to get Long value that is identified with the given key.
 */
public class GetLongQuery extends QueryRunnable<Long> {

    @NonNull
    private final String key;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    callback to deliver the actual query result
     * @param key         key of the value to query
     */
    public GetLongQuery(@NonNull final DaoProvider daoProvider,
                        @NonNull final Callback<Long> callback,
                        @NonNull final String key) {
        super(daoProvider, callback);
        this.key = key;
    }

    @Override
    protected Long getOnFailedResult() {
        return null;
    }

    @Override
    protected Long query(@NonNull final DaoProvider daoProvider) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        return daoProvider.getKeyValueRoomDao().getLongValue(key);
    }
}
