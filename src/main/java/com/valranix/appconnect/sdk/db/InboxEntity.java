/*
 * Carries one Inbox row; the constructor fills every column but id.
 */
package com.valranix.appconnect.sdk.db;

/**
 * A row of the Inbox table (schema of DatabaseMigrations.MIGRATION_2_3).
 */
public final class InboxEntity {

    /**
     * Null on a new entity, so InboxRoomDao_Impl.insert lets SQLite pick the id; it is set from
     * the row when read back.
     */
    public Long id;

    public String inboxId;

    public String type;

    public Long receivedDate;

    /**
     * Null means the message never expires in InboxRoomDao_Impl's reads and trim.
     */
    public Long expirationDate;

    public String customerId;

    public String payload;

    public String status;

    public InboxEntity(final String inboxId, final String type, final Long receivedDate, final Long expirationDate,
                       final String customerId, final String payload, final String status) {
        this.inboxId = inboxId;
        this.type = type;
        this.receivedDate = receivedDate;
        this.expirationDate = expirationDate;
        this.customerId = customerId;
        this.payload = payload;
        this.status = status;
    }
}
