package com.valranix.appconnect.sdk.db;

import java.util.List;

/**
 * Room DAO of the Event table.
 */
public interface EventRoomDao {

    void insert(EventEntity entity);

    void deleteById(Long[] ids);

    List<EventEntity> getAll(int count);

    Long getCount();
}
