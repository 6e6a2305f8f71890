package com.valranix.appconnect.sdk.db;

/**
 * Room needs every step to upgrade across it; a version 2 database runs 2→3 through 7→8 in order.
 */
final class DatabaseMigrations {

    /**
     * Migrates database version 2 to version 3.
     * <br>
     * New table for Inbox messages
     * <br>
     * CREATE TABLE IF NOT EXISTS `Inbox` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INBOX_ID` TEXT, `TYPE` TEXT, `RECEIVED_DATE` INTEGER, `EXPIRATION_DATE` INTEGER, `CUSTOMER_ID` TEXT, `PAYLOAD` TEXT, `STATUS` TEXT)
     */
    static final androidx.room.migration.Migration MIGRATION_2_3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps this step harmless when the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Inbox` " +
                    "(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`INBOX_ID` TEXT, `TYPE` TEXT, " +
                    "`RECEIVED_DATE` INTEGER, " +
                    "`EXPIRATION_DATE` INTEGER, " +
                    "`CUSTOMER_ID` TEXT, " +
                    "`PAYLOAD` TEXT, `STATUS` TEXT)");
        }
    };

    /**
     * Migrates database version 3 to version 4.
     * <br>
     * New table for goals
     * <br>
     * CREATE TABLE IF NOT EXISTS `Goal` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PUSH_ID_SCH_ID` TEXT, `CONVERSION_EVENT` TEXT, `EXPIRATION_DATE` INTEGER, `PAYLOAD` TEXT)
     */
    static final androidx.room.migration.Migration MIGRATION_3_4 = new androidx.room.migration.Migration(3, 4) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Goal` " +
                    "(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`PUSH_ID_SCH_ID` TEXT, `CONVERSION_EVENT` TEXT, " +
                    "`EXPIRATION_DATE` INTEGER, " +
                    "`PAYLOAD` TEXT)");
        }
    };

    /**
     * Migrates database version 4 to version 5.
     * <br>
     * New tables for action based messages
     * <br>
     * CREATE TABLE IF NOT EXISTS `ActionBasedMessage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `MESSAGE_ID` TEXT, `MESSAGE_PAYLOAD` TEXT)
     * <br>
     * CREATE TABLE IF NOT EXISTS `ActionBasedJobInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `JOB_ID` TEXT, `NOTIFICATION_ID` TEXT, `DISPLAY_TIME_IN_MILLIS` INTEGER)
     */
    static final androidx.room.migration.Migration MIGRATION_4_5 = new androidx.room.migration.Migration(4, 5) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `ActionBasedMessage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `MESSAGE_ID` TEXT, `MESSAGE_PAYLOAD` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `ActionBasedJobInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `JOB_ID` TEXT, `NOTIFICATION_ID` TEXT, `DISPLAY_TIME_IN_MILLIS` INTEGER)");
        }
    };

    /**
     * Migrates database version 5 to version 6.
     * <br>
     * No schema changes are applied.
     */
    static final androidx.room.migration.Migration MIGRATION_5_6 = new androidx.room.migration.Migration(5, 6) {
        // Empty, but it must stay so that an upgrade from version 5 has a path.
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {

        }
    };

    /**
     * Migrates database version 6 to version 7.
     * <br>
     * No schema changes are applied.
     */
    static final androidx.room.migration.Migration MIGRATION_6_7 = new androidx.room.migration.Migration(6, 7) {
        // Empty, but it must stay so that an upgrade from version 6 has a path.
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {

        }
    };

    /**
     * Migrates database version 7 to version 8.
     * <br>
     * New Table for Key-Value persistence
     */
    static final androidx.room.migration.Migration MIGRATION_7_8 = new androidx.room.migration.Migration(7, 8) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // `key` is NOT NULL and the primary key, so each key has one row at most, INSERT OR
            // REPLACE upserts by it, and a null key is rejected. These column names must match the
            // KeyValue queries.
            database.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` " +
                    "(`key` TEXT NOT NULL, `string_value` TEXT, " +
                    "`integer_value` INTEGER, `long_value` INTEGER, " +
                    "`float_value` REAL, `boolean_value` INTEGER, " +
                    "PRIMARY KEY(`key`))");
        }
    };

}
