package com.valranix.appconnect.sdk.db;

import java.util.List;

/**
 * Room DAO of the Inbox table.
 */
public interface InboxRoomDao {

    long insert(InboxEntity entity);

    /**
     * Messages of the type not expired at the given time, newest first.
     */
    List<InboxEntity> getByType(String type, long now);

    InboxEntity getById(long id);

    void updateStatus(long id, String status);

    Long getCount();

    /**
     * Deletes the expired messages and keeps only the newest {@code limit} ones.
     */
    void trim(long now, int limit);
}
