package com.valranix.appconnect.sdk.db.query.event;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

/**
 * Query implementation to query the count of {@link EventEntity}
 * records stored in the database.
 */
public final class GetEventCountQuery extends QueryRunnable<Long> {

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    callback to deliver the actual query result
     */
    public GetEventCountQuery(@NonNull final DaoProvider daoProvider,
                              @NonNull final Callback<Long> callback) {
        super(daoProvider, callback);
    }

    @Override
    protected Long getOnFailedResult() {
        return 0L;
    }

    @Override
    protected Long query(@NonNull final DaoProvider daoProvider) {
        return daoProvider.getEventRoomDao().getCount();
    }
}
