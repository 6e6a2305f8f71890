/*
 * Holds one Goal row; the constructor fills every column but id.
 */
package com.valranix.appconnect.sdk.db;

/**
 * A row of the Goal table (schema of DatabaseMigrations.MIGRATION_3_4).
 */
public final class GoalEntity {

    /**
     * Left null by the constructor; GoalRoomDao_Impl sets it from read rows and never writes it on
     * insert.
     */
    public Long id;

    public String pushIdScheduleId;

    public String conversionEvent;

    public Long expirationDate;

    public String payload;

    public GoalEntity(final String pushIdScheduleId, final String conversionEvent, final Long expirationDate,
                      final String payload) {
        this.pushIdScheduleId = pushIdScheduleId;
        this.conversionEvent = conversionEvent;
        this.expirationDate = expirationDate;
        this.payload = payload;
    }
}
