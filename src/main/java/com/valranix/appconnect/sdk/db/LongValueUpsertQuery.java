/*
 * Supplies Room the SQL that writes a key's long column, replacing any existing row for that key
 * as a whole.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class LongValueUpsertQuery extends SharedSQLiteStatement {
    LongValueUpsertQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO KeyValue (`key`, long_value) VALUES (?,?)";
    }
}
