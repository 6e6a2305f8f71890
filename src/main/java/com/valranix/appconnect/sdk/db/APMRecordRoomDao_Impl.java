/*
 * Stores and reads APM records in the APMRecord table through Room. Each write goes through an
 * adapter or through a statement built for the given ids, inside a transaction that commits only
 * once setTransactionSuccessful runs, so a thrown error rolls the whole call back. Reads run a
 * pooled query, turn each cursor row into an APMRecordEntity, and close the cursor and release the
 * query in finally blocks. Every method first asserts that it is not inside a suspending
 * transaction, so these blocking calls must not be made from one.
 */
package com.valranix.appconnect.sdk.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class APMRecordRoomDao_Impl implements APMRecordRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<APMRecordEntity> __insertionAdapterOfAPMRecordEntity;

  private final EntityDeletionOrUpdateAdapter<APMRecordEntity> __deletionAdapterOfAPMRecordEntity;

  public APMRecordRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAPMRecordEntity = new APMRecordInsertionAdapter(__db);
    this.__deletionAdapterOfAPMRecordEntity = new APMRecordDeletionAdapter(__db);
  }

  /**
   * No type converters are needed because both columns map straight to Long and String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(APMRecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfAPMRecordEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<APMRecordEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so one conflicting row undoes the whole batch. For
      // example, with three inserts where the third clashes, none are kept.
      __insertionAdapterOfAPMRecordEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<APMRecordEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id; an entity with a null id matches no row.
      __deletionAdapterOfAPMRecordEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(Long[] idArr) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("DELETE FROM APMRecord WHERE _id IN (");
    // Adds one placeholder per id, so three ids give IN (?,?,?). An empty array gives IN (), which
    // SQLite accepts and which deletes nothing.
    StringUtil.appendPlaceholders(stringBuilder, idArr.length);
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idArr) {
      // A null id is bound as NULL and matches no row, because NULL never equals a value in SQL.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<APMRecordEntity> getAll(int count) {
    // SQLite treats a negative LIMIT as no limit, so -1 returns every row and 0 returns none.
    // Without ORDER BY, the order of the rows is not fixed.
    final String _sql = "SELECT * FROM APMRecord LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookup throws if the result lacks _id or PAYLOAD, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      final List<APMRecordEntity> _result = new ArrayList<APMRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final APMRecordEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _item = new APMRecordEntity(_tmpId,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<APMRecordEntity> getAll() {
    final String _sql = "SELECT * FROM APMRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      final List<APMRecordEntity> _result = new ArrayList<APMRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final APMRecordEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _item = new APMRecordEntity(_tmpId,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getCount() {
    // COUNT(_id) skips rows whose _id is NULL. SQLite returns one row even for an empty table, so
    // an empty table gives 0, not null.
    final String _sql = "SELECT COUNT(_id) FROM APMRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
