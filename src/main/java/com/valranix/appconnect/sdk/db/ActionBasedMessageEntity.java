package com.valranix.appconnect.sdk.db;

/**
 * A row of the ActionBasedMessage table: the message as JSON, keyed by its push id.
 */
public final class ActionBasedMessageEntity {

    public Long id;

    public String messageId;

    public String messagePayload;

    public ActionBasedMessageEntity(final String messageId, final String messagePayload) {
        this.messageId = messageId;
        this.messagePayload = messagePayload;
    }
}
