/*
 * Immutable value describing one inbox entry: its row id, type, receive and expiration times, read
 * status and the decoded push payload. Any field may be null, and the getters return the exact
 * objects passed in.
 */
package com.valranix.appconnect.sdk.inbox;

import java.util.Date;

/**
 * A message of the inbox. Status is "UNREAD" until read ("READ").
 */
public final class InboxMessage {

    /**
     * Boxed, so it can be null.
     */
    private final Long id;

    private final String type;

    /**
     * Returned as the same Date object, so a caller who changes it changes this message's value.
     */
    private final Date receivedDate;

    private final Date expirationDate;

    private final String status;

    /**
     * Null when the stored row had no payload.
     */
    private final InboxPayload payload;

    public InboxMessage(final Long id, final String type, final Date receivedDate, final Date expirationDate,
                        final String status, final InboxPayload payload) {
        this.id = id;
        this.type = type;
        this.receivedDate = receivedDate;
        this.expirationDate = expirationDate;
        this.status = status;
        this.payload = payload;
    }

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getStatus() {
        return status;
    }

    public InboxPayload getPayload() {
        return payload;
    }
}
