/*
 * Supplies Room the SQL that writes a key's string column; an existing row for the key is
 * replaced, not merged.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class StringValueUpsertQuery extends SharedSQLiteStatement {
    StringValueUpsertQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO KeyValue (`key`, string_value) VALUES (?,?)";
    }
}
