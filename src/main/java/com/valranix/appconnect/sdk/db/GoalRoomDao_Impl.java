/*
 * Runs Goal table statements synchronously on the calling thread and treats a goal as live while
 * EXPIRATION_DATE is NULL or later than the given now. The reads and deleteExpired use
 * complementary conditions, so for the same now every row is either returned or deleted.
 */
package com.valranix.appconnect.sdk.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class GoalRoomDao_Impl implements GoalRoomDao {
  private final RoomDatabase __db;

  public GoalRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insert(final GoalEntity entity) {
    __db.assertNotSuspendingTransaction();
    // _id is not in the column list, so SQLite assigns it, and a GoalEntity.id set by the caller
    // is ignored.
    final SupportSQLiteStatement _stmt = __db.compileStatement(
        "INSERT INTO `Goal` (`PUSH_ID_SCH_ID`,`CONVERSION_EVENT`,`EXPIRATION_DATE`,`PAYLOAD`) VALUES (?,?,?,?)");
    bind(_stmt, 1, entity.pushIdScheduleId);
    bind(_stmt, 2, entity.conversionEvent);
    // A null expiration is stored as NULL, which the queries below treat as never expiring.
    if (entity.expirationDate == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindLong(3, entity.expirationDate);
    }
    bind(_stmt, 4, entity.payload);
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds NULL for a null string, since bindString does not accept null.
   */
  private static void bind(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public List<GoalEntity> getByConversionEvent(final String conversionEvent, final long now) {
    // With now at 1000, an expiration of 1001 or NULL is returned, but 1000 or 999 is not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM Goal WHERE CONVERSION_EVENT = ? AND (EXPIRATION_DATE IS NULL OR EXPIRATION_DATE > ?)", 2);
    // A null event binds NULL, and = NULL is never true in SQL, so the result is then an empty
    // list.
    if (conversionEvent == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversionEvent);
    }
    _statement.bindLong(2, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _pushId = CursorUtil.getColumnIndexOrThrow(_cursor, "PUSH_ID_SCH_ID");
      final int _event = CursorUtil.getColumnIndexOrThrow(_cursor, "CONVERSION_EVENT");
      final int _expiration = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRATION_DATE");
      final int _payload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      final List<GoalEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GoalEntity _item = new GoalEntity(
            _cursor.isNull(_pushId) ? null : _cursor.getString(_pushId),
            _cursor.isNull(_event) ? null : _cursor.getString(_event),
            _cursor.isNull(_expiration) ? null : _cursor.getLong(_expiration),
            _cursor.isNull(_payload) ? null : _cursor.getString(_payload));
        // id is not a constructor argument, so it is set after the entity is built.
        _item.id = _cursor.isNull(_id) ? null : _cursor.getLong(_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getConversionEvents(final long now) {
    // DISTINCT returns each event name once even when several live goals wait for it; expired rows
    // are filtered by the same now rule.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT DISTINCT CONVERSION_EVENT FROM Goal WHERE EXPIRATION_DATE IS NULL OR EXPIRATION_DATE > ?", 1);
    _statement.bindLong(1, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only one column is selected, so index 0 is read directly.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final long id) {
    execute("DELETE FROM Goal WHERE _id = ?", id);
  }

  @Override
  public void deleteExpired(final long now) {
    // Deletes exactly the rows getByConversionEvent excludes for the same now, including a row
    // expiring at now itself; rows with a NULL expiration stay.
    execute("DELETE FROM Goal WHERE EXPIRATION_DATE IS NOT NULL AND EXPIRATION_DATE <= ?", now);
  }

  /**
   * Shared by both deletes: binds the single long to the statement's only parameter and runs it in
   * its own transaction.
   */
  private void execute(final String sql, final long value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    _stmt.bindLong(1, value);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
