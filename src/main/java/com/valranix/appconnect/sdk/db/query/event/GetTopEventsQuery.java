package com.valranix.appconnect.sdk.db.query.event;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.EventEntity;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Query implementation for returning specific amount of {@link Event} within the database.
 */
public final class GetTopEventsQuery extends QueryRunnable<List<Event>> {

    private final int limit;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    result to return with the provided {@link Callback}
     * @param limit       limit option for max amount of events to fetch
     */
    public GetTopEventsQuery(@NonNull final DaoProvider daoProvider,
                             @NonNull final Callback<List<Event>> callback,
                             final int limit) {
        super(daoProvider, callback);
        this.limit = limit;
    }

    @Override
    protected List<Event> getOnFailedResult() {
        return new ArrayList<>(0);
    }

    @Override
    protected List<Event> query(@NonNull final DaoProvider daoProvider) {
        final List<EventEntity> eventEntities = daoProvider.getEventRoomDao().getAll(limit);
        final List<Event> events = new ArrayList<>();

        final AppConnectJsonConverter jsonConverter = AppConnectJsonConverter.getInstance();

        for (final EventEntity entity : eventEntities) {

            final Event event;

            final Event evt = jsonConverter.fromJson(entity.payload, Event.class);

            if (evt == null) {
                event = null;
            } else {
                evt.setEventPk(entity.id);
                event = evt;
            }

            if (event != null) {
                events.add(event);
            }
        }

        return events;
    }
}
