/*
 * Stores one Event as a JSON payload row unless the event table has reached the storage limit read
 * from the DaoProvider at construction. query counts rows first, then converts and inserts. A full
 * table or a failed conversion is logged and returns false with nothing written; only a completed
 * insert returns true.
 */
package com.valranix.appconnect.sdk.db.query.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.EventEntity;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Query implementation to insert a {@link EventEntity} {@link Event}
 * record to the database.
 */
public final class InsertEventQuery extends QueryRunnable<Boolean> {

    @NonNull
    private final Event event;

    /**
     * Fixed when the query is built, so a later change to the DaoProvider's event limit does not
     * reach this instance.
     */
    private final int storageLimit;

    @NonNull
    private final Logger logger;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider  the {@link DaoProvider} for the {@link DatabaseService}
     * @param callback     to deliver the actual processed result
     * @param event        {@link Event} to insert into the database
     */
    public InsertEventQuery(@NonNull final DaoProvider daoProvider,
                            @NonNull final Callback<Boolean> callback,
                            @NonNull final Event event) {
        super(daoProvider, callback);
        this.event = event;
        this.storageLimit = daoProvider.getEventStorageLimit();
        this.logger = daoProvider.getLogger();
    }

    @Override
    protected Boolean getOnFailedResult() {
        return false;
    }

    @Override
    protected Boolean query(@NonNull final DaoProvider daoProvider) {
        final Long count = daoProvider.getEventRoomDao().getCount();

        // With a limit of 1000, 1000 stored events drop this one, while 999 stored let it in,
        // reaching exactly 1000.
        if (count >= storageLimit) {
            logger.debug("Storage limit exceeded for Events Database. Currently  " +
                    count + " events are stored. Event dropped.");
            return false;
        }

        final EventEntity eventEntity = convertToDatabaseModel(this.event);

        if (eventEntity == null) {
            logger.error("Event could not be converted to database model, it will be dropped",
                    this.event);
            return false;
        }

        daoProvider.getEventRoomDao().insert(eventEntity);

        return true;
    }

    /**
     * The event is declared non-null, so only a missing payload from the converter yields null;
     * the entity carries the event's primary key from getEventPk.
     */
    @Nullable
    private EventEntity convertToDatabaseModel(@NonNull final Event event) {
        EventEntity entity = null;

        final String payload = AppConnectJsonConverter.getInstance().toJson(event);

        if (payload != null) {
            entity = new EventEntity(event.getEventPk(), payload);
        }

        return entity;
    }
}
