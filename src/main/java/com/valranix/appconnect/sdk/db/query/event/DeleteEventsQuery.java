package com.valranix.appconnect.sdk.db.query.event;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * Query implementation to delete {@link EventEntity} records within the database.
 */
public final class DeleteEventsQuery extends QueryRunnable<Boolean> {

    @NonNull
    private final List<Event> events;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    callback to deliver the actual query result
     * @param deleteEvents {@link Event} to query delete events
     */
    public DeleteEventsQuery(@NonNull final DaoProvider daoProvider,
                             @NonNull final Callback<Boolean> callback,
                             @NonNull final List<Event> deleteEvents) {
        super(daoProvider, callback);
        this.events = deleteEvents;
    }

    @Override
    protected Boolean getOnFailedResult() {
        return false;
    }

    @Override
    protected Boolean query(@NonNull final DaoProvider daoProvider) {
        final Long[] ids = new Long[events.size()];

        for (int i = 0; i < events.size(); i++) {
            ids[i] = events.get(i).getEventPk();
        }

        daoProvider.getEventRoomDao().deleteById(ids);

        return true;
    }
}
