package com.valranix.appconnect.sdk.goal.db;

import com.valranix.appconnect.sdk.db.GoalEntity;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * Asynchronous access to the Goal table.
 */
public interface GoalDataDBI {

    void insert(GoalEntity entity, Callback<Boolean> callback);

    /**
     * Gives the unexpired goals waiting for the event and deletes them (each goal is reached once).
     */
    void takeByConversionEvent(String conversionEvent, long now, Callback<List<GoalEntity>> callback);

    /**
     * Gives the conversion events that unexpired goals wait for.
     */
    void getConversionEvents(long now, Callback<List<String>> callback);
}
