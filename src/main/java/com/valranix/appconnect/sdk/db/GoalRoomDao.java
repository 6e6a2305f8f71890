package com.valranix.appconnect.sdk.db;

import java.util.List;

/**
 * Room DAO of the Goal table.
 */
public interface GoalRoomDao {

    void insert(GoalEntity entity);

    /**
     * The goals waiting for the given conversion event and not expired at the given time.
     */
    List<GoalEntity> getByConversionEvent(String conversionEvent, long now);

    /**
     * The conversion events that unexpired goals wait for, each once.
     */
    List<String> getConversionEvents(long now);

    void deleteById(long id);

    void deleteExpired(long now);
}
