package com.valranix.appconnect.sdk.inbox;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.Collections;
import java.util.List;

/**
 * The inbox while the SDK is disabled: always empty.
 */
public final class AppConnectNoOpInboxClient implements InboxClient {

    @Override
    public void getMessages(final InboxQuery query, final Callback<List<InboxMessage>> callback) {
        // An immutable empty list, so callers cannot add to it.
        callback.onComplete(Collections.<InboxMessage>emptyList());
    }

    @Override
    public void readMessage(final long id, final Callback<InboxMessage> callback) {
        // Null, the same answer the interface gives for a missing message.
        callback.onComplete(null);
    }
}
