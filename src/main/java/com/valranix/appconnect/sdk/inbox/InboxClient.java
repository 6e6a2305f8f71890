package com.valranix.appconnect.sdk.inbox;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * The inbox: messages stored from received pushes and in-app messages.
 */
public interface InboxClient {

    void getMessages(InboxQuery query, Callback<List<InboxMessage>> callback);

    /**
     * Marks the message read; the callback gets the updated message or null.
     */
    void readMessage(long id, Callback<InboxMessage> callback);
}
