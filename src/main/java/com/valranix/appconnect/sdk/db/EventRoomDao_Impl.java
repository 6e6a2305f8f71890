/*
 * Runs every Event table statement synchronously on the calling thread and maps rows to
 * EventEntity by column name, passing null through for SQL NULL in either column.
 */
package com.valranix.appconnect.sdk.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Oldest events first; every write runs in its own transaction.
 */
public final class EventRoomDao_Impl implements EventRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  public EventRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row with an existing _id fail with an exception instead of replacing
        // it; a null id lets SQLite assign the next one.
        return "INSERT OR ABORT INTO `Event` (`_id`,`PAYLOAD`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EventEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.payload == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.payload);
        }
      }
    };
  }

  @Override
  public void insert(final EventEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long[] ids) {
    __db.assertNotSuspendingTransaction();
    // Builds one placeholder per id; for example, three ids give DELETE FROM Event WHERE _id IN
    // (?,?,?).
    final StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("DELETE FROM Event WHERE _id IN (");
    StringUtil.appendPlaceholders(stringBuilder, ids.length);
    stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(stringBuilder.toString());
    // SQLite parameters are numbered from 1; a null id binds NULL, which matches no row.
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EventEntity> getAll(final int count) {
    // AUTOINCREMENT ids only grow, so ascending _id is insertion order: with rows 4, 5 and 9 and
    // count 2, the result is rows 4 and 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Event ORDER BY _id ASC LIMIT ?", 1);
    _statement.bindLong(1, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      // The list is sized to the cursor's row count up front; an empty table gives an empty list,
      // never null.
      final List<EventEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpPayload = _cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload);
        _result.add(new EventEntity(_tmpId, _tmpPayload));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Event", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns 0 when the cursor has no row or the count is NULL, so callers never receive null.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
