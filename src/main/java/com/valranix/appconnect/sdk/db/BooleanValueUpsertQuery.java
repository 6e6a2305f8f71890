/*
 * Supplies Room the SQL that writes a key's boolean column; on an existing key, REPLACE swaps in a
 * new row, clearing its other value columns.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class BooleanValueUpsertQuery extends SharedSQLiteStatement {
    BooleanValueUpsertQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO KeyValue (`key`, boolean_value) VALUES (?,?)";
    }
}
