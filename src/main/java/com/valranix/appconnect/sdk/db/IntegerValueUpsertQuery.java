/*
 * Supplies Room the SQL that writes a key's integer column; a REPLACE on an existing key resets
 * the other value columns to NULL.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class IntegerValueUpsertQuery extends SharedSQLiteStatement {
    IntegerValueUpsertQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO KeyValue (`key`, integer_value) VALUES (?,?)";
    }
}
