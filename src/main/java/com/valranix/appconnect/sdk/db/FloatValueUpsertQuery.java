/*
 * Supplies Room the SQL that writes a key's float column, replacing the whole row when the key
 * already exists.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class FloatValueUpsertQuery extends SharedSQLiteStatement {
    FloatValueUpsertQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO KeyValue (`key`, float_value) VALUES (?,?)";
    }
}
