/*
 * Supplies Room the SQL that removes the KeyValue row for one key; an unknown key deletes nothing.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class DeleteValueQuery extends SharedSQLiteStatement {
    DeleteValueQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM KeyValue WHERE `key`=?";
    }
}
