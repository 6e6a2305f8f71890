package com.valranix.appconnect.sdk.db;

/**
 * A row of the APMRecord table: the record as JSON.
 */
public final class APMRecordEntity {

    public Long id;

    public String payload;

    public APMRecordEntity(final Long id, final String payload) {
        this.id = id;
        this.payload = payload;
    }
}
