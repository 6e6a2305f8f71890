package com.valranix.appconnect.sdk.inbox;

import com.valranix.appconnect.sdk.db.InboxEntity;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * Asynchronous access to the Inbox table; results arrive on the main thread.
 */
public interface InboxDataDBI {

    void insert(InboxEntity entity, Callback<Boolean> callback);

    void getByType(String type, long now, Callback<List<InboxEntity>> callback);

    /**
     * Sets the status of the message and gives it back, or null when there is no such message.
     */
    void updateStatus(long id, String status, Callback<InboxEntity> callback);
}
