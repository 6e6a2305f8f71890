/*
 * Implements typed reads, writes and deletes on the KeyValue table, which holds one row per key
 * with one column per value type. Each getter runs a one-parameter SELECT, reads column 0 of the
 * first row and returns null when there is no row or the column is NULL. Each setter, and remove,
 * binds a shared precompiled statement, runs it in its own transaction and hands the statement
 * back. Every setter is INSERT OR REPLACE on a single column, so writing one type for a key clears
 * the others: setStringValue("a", "x") then setIntegerValue("a", 5) makes getStringValue("a")
 * return null.
 */
package com.valranix.appconnect.sdk.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class KeyValueRoomDao_Impl implements KeyValueRoomDao {
    private final RoomDatabase __db;

    /**
     * Each SharedSQLiteStatement field holds one compiled statement that Room reuses between
     * acquire and release, so the setters and remove don't recompile SQL on each call.
     */
    private final SharedSQLiteStatement __deleteValueQuery;

    private final SharedSQLiteStatement __booleanValueUpsertQuery;

    private final SharedSQLiteStatement __floatValueUpsertQuery;

    private final SharedSQLiteStatement __integerValueUpsertQuery;

    private final SharedSQLiteStatement __longValueUpsertQuery;

    private final SharedSQLiteStatement __stringValueUpsertQuery;

    public KeyValueRoomDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__stringValueUpsertQuery = new StringValueUpsertQuery(__db);
        this.__integerValueUpsertQuery = new IntegerValueUpsertQuery(__db);
        this.__longValueUpsertQuery = new LongValueUpsertQuery(__db);
        this.__floatValueUpsertQuery = new FloatValueUpsertQuery(__db);
        this.__booleanValueUpsertQuery = new BooleanValueUpsertQuery(__db);
        this.__deleteValueQuery = new DeleteValueQuery(__db);
    }

    @Override
    public Boolean getBooleanValue(String key) {
        // The query is drawn from Room's pool with room for one argument and must be released
        // after use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT boolean_value FROM KeyValue WHERE `key`=?", 1);
        int _argIndex = 1;
        // A null key binds NULL, and `key`=NULL matches no row in SQL, so a null key always yields
        // null.
        if(key == null) {
        _statement.bindNull(_argIndex);
    }

    else {
        _statement.bindString(_argIndex, key);
    }

        // Room's guard against running this blocking query inside a suspending transaction; it
        // throws before any query is made.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, so it stays tied to the open query
        // until it is closed below.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if(_cursor.moveToFirst()) {
                final Integer _tmp_1;
                // The Integer step keeps NULL apart from 0, so an unset boolean returns null
                // rather than false.
                if(_cursor.isNull(0)) {
                    _tmp_1 = null;
                }

                else {
                    _tmp_1 = _cursor.getInt(0);
                }

                if(_tmp_1 == null) {
                    _result = null;
                }

                else {
                    // Any non-zero stored value reads as true: a stored 1 or 2 gives true, and 0
                    // gives false.
                    _result = _tmp_1 != 0;
                }
            }

            else {
                _result = null;
            }

            return _result;
        } finally {
            // Runs on every path, including an exception while reading, so neither the cursor nor
            // the pooled statement is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Float getFloatValue(String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT float_value FROM KeyValue WHERE `key`=?", 1);
        int _argIndex = 1;
        if(key == null) {
        _statement.bindNull(_argIndex);
    }

    else {
        _statement.bindString(_argIndex, key);
    }

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final Float _result;
            if(_cursor.moveToFirst()) {
                if(_cursor.isNull(0)) {
                    _result = null;
                }

                else {
                    // The float_value column is REAL; getFloat narrows the stored double back to
                    // float.
                    _result = _cursor.getFloat(0);
                }
            }

            else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Integer getIntegerValue(String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT integer_value FROM KeyValue WHERE `key`=?", 1);
        int _argIndex = 1;
        if(key == null) {
        _statement.bindNull(_argIndex);
    }

    else {
        _statement.bindString(_argIndex, key);
    }

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // A missing row and a stored NULL both give null, so callers cannot tell them apart.
            final Integer _result;
            if(_cursor.moveToFirst()) {
                if(_cursor.isNull(0)) {
                    _result = null;
                }

                else {
                    _result = _cursor.getInt(0);
                }
            }

            else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long getLongValue(String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT long_value FROM KeyValue WHERE `key`=?", 1);
        int _argIndex = 1;
        if(key == null) {
        _statement.bindNull(_argIndex);
    }

    else {
        _statement.bindString(_argIndex, key);
    }

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            if(_cursor.moveToFirst()) {
                if(_cursor.isNull(0)) {
                    _result = null;
                }

                else {
                    // getLong reads the full 64-bit value written to long_value by setLongValue.
                    _result = _cursor.getLong(0);
                }
            }

            else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getStringValue(String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT string_value FROM KeyValue WHERE `key`=?", 1);
        int _argIndex = 1;
        if(key == null) {
        _statement.bindNull(_argIndex);
    }

    else {
        _statement.bindString(_argIndex, key);
    }

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                if(_cursor.isNull(0)) {
                    _result = null;
                }

                else {
                    _result = _cursor.getString(0);
                }
            }

            else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void remove(String key) {
        // Checked before acquiring the statement, so a rejected call never holds the shared
        // statement.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteValueQuery.acquire();
        int _argIndex = 1;
        if(key == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        _stmt.bindString(_argIndex, key);
    }

        // The delete runs in its own transaction; without setTransactionSuccessful, endTransaction
        // rolls it back, which is what happens when executeUpdateDelete throws.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally hands the shared statement back even after a failure, so the
            // next remove can reuse it.
            __deleteValueQuery.release(_stmt);
        }
    }

    @Override
    public void setBooleanValue(String key, Boolean value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __booleanValueUpsertQuery.acquire();
    int _argIndex = 1;
        // Here and in the other setters, a null key binds NULL into the key column that
        // MIGRATION_7_8 declares NOT NULL; with no default value SQLite aborts the insert, so
        // executeInsert throws and nothing is committed.
        if(key == null) {
            _stmt.bindNull(_argIndex);
        }

        else {
            _stmt.bindString(_argIndex, key);
        }

        final Integer _tmp_1;

    if(value == null) {
        _tmp_1 = null;
    }

    else {
        // Booleans are stored as the integers 1 and 0, the form getBooleanValue reads back; a null
        // value stores NULL.
        _tmp_1 = value ? 1 : 0;
    }

        if(_tmp_1 == null) {
            _stmt.bindNull(2);
        }

        else {
            _stmt.bindLong(2, _tmp_1);
        }

        __db.beginTransaction();
        try {
            // INSERT OR REPLACE on the primary key inserts a new row or replaces the existing one,
            // with every column other than boolean_value reset to NULL.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __booleanValueUpsertQuery.release(_stmt);
        }
    }

    @Override
    public void setFloatValue(String key, Float value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __floatValueUpsertQuery.acquire();
        int _argIndex = 1;
        if(key == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        _stmt.bindString(_argIndex, key);
    }

        _argIndex = 2;
        if(value == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        // Widening float to double is exact, so getFloatValue returns the same float that was
        // stored.
        _stmt.bindDouble(_argIndex, value);
    }

        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __floatValueUpsertQuery.release(_stmt);
        }
    }

    @Override
    public void setIntegerValue(String key, Integer value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __integerValueUpsertQuery.acquire();
        int _argIndex = 1;
        if(key == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        _stmt.bindString(_argIndex, key);
    }

        _argIndex = 2;
        if(value == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        // The int widens to long for binding, and getIntegerValue reads it back with getInt.
        _stmt.bindLong(_argIndex, value);
    }

        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __integerValueUpsertQuery.release(_stmt);
        }
    }

    @Override
    public void setLongValue(String key, Long value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __longValueUpsertQuery.acquire();
        int _argIndex = 1;
        if(key == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        _stmt.bindString(_argIndex, key);
    }

        _argIndex = 2;
        if(value == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        _stmt.bindLong(_argIndex, value);
    }

        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __longValueUpsertQuery.release(_stmt);
        }
    }

    @Override
    public void setStringValue(String key, String value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __stringValueUpsertQuery.acquire();
        int _argIndex = 1;
        if(key == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        _stmt.bindString(_argIndex, key);
    }

        _argIndex = 2;
        if(value == null) {
        _stmt.bindNull(_argIndex);
    }

    else {
        _stmt.bindString(_argIndex, value);
    }

        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __stringValueUpsertQuery.release(_stmt);
        }
    }

    /**
     * Empty because every column maps directly to an SQLite type, so Room needs no type converters
     * for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
