package com.valranix.appconnect.sdk.db.query.keyvalue;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;
import android.text.TextUtils;

/**
 * Query implementation to get Boolean value that is identified with the given key.
 */
public final class GetBooleanQuery extends QueryRunnable<Boolean> {

    @NonNull
    private final String key;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    callback to deliver the actual query result
     * @param key         key of the value to query
     */
    public GetBooleanQuery(@NonNull final DaoProvider daoProvider,
                           @NonNull final Callback<Boolean> callback,
                           @NonNull final String key) {
        super(daoProvider, callback);
        this.key = key;
    }

    @Override
    protected Boolean getOnFailedResult() {
        return null;
    }

    @Override
    protected Boolean query(@NonNull final DaoProvider daoProvider) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        return daoProvider.getKeyValueRoomDao().getBooleanValue(key);
    }
}
