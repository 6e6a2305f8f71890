/*
 * Runs Inbox table statements synchronously on the calling thread. Reads go through one helper
 * that maps every column by name, writes other than insert go through execute, and each write runs
 * in its own transaction. A message counts as live while EXPIRATION_DATE is NULL or later than
 * now, and results are ordered newest RECEIVED_DATE first.
 */
package com.valranix.appconnect.sdk.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class InboxRoomDao_Impl implements InboxRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InboxEntity> __insertionAdapterOfInboxEntity;

  public InboxRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxEntity = new EntityInsertionAdapter<InboxEntity>(__db) {
      @Override
      public String createQuery() {
        // _id is bound like any other column: null lets SQLite assign it, while an id already
        // present makes OR ABORT throw.
        return "INSERT OR ABORT INTO `Inbox` (`_id`,`INBOX_ID`,`TYPE`,`RECEIVED_DATE`,`EXPIRATION_DATE`,`CUSTOMER_ID`,`PAYLOAD`,`STATUS`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InboxEntity entity) {
        bindLong(statement, 1, entity.id);
        bindString(statement, 2, entity.inboxId);
        bindString(statement, 3, entity.type);
        bindLong(statement, 4, entity.receivedDate);
        bindLong(statement, 5, entity.expirationDate);
        bindString(statement, 6, entity.customerId);
        bindString(statement, 7, entity.payload);
        bindString(statement, 8, entity.status);
      }
    };
  }

  /**
   * Both helpers turn a null into bindNull because the typed bind methods take no null.
   */
  private static void bindLong(final SupportSQLiteStatement statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public long insert(final InboxEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id SQLite assigned, or the one supplied.
      final long _result = __insertionAdapterOfInboxEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InboxEntity> getByType(final String type, final long now) {
    // Ties on RECEIVED_DATE fall back to the larger _id: rows (received 50, id 3), (received 50,
    // id 7) and (received 80, id 2) come back as 2, 7, 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM Inbox WHERE TYPE = ? AND (EXPIRATION_DATE IS NULL OR EXPIRATION_DATE > ?) ORDER BY RECEIVED_DATE DESC, _id DESC", 2);
    // A null type binds NULL, which = never matches, so the result is an empty list.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    _statement.bindLong(2, now);
    return query(_statement);
  }

  @Override
  public InboxEntity getById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Inbox WHERE _id = ?", 1);
    _statement.bindLong(1, id);
    final List<InboxEntity> _result = query(_statement);
    // An absent id yields null rather than an exception.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void updateStatus(final long id, final String status) {
    // A null status binds NULL; an unknown id updates nothing and raises no error.
    execute("UPDATE Inbox SET STATUS = ? WHERE _id = ?", status, id);
  }

  @Override
  public Long getCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Inbox", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns 0 when the cursor has no row or the count is NULL.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void trim(final long now, final int limit) {
    // Expired rows go first so they do not use up slots of the limit: with now at 100, limit 2,
    // and rows A (expiring at 50) and B, C, D (received at 30, 20, 10), A is deleted, B and C
    // stay, and D is removed.
    execute("DELETE FROM Inbox WHERE EXPIRATION_DATE IS NOT NULL AND EXPIRATION_DATE <= ?", now);
    // The cast matters because execute binds only Long values as numbers and casts anything else
    // to String. A limit of 0 makes the subquery empty and so deletes every row. Each of the two
    // deletes commits separately.
    execute("DELETE FROM Inbox WHERE _id NOT IN (SELECT _id FROM Inbox ORDER BY RECEIVED_DATE DESC, _id DESC LIMIT ?)", (long) limit);
  }

  /**
   * Binds args by position from 1; a null arg is not a Long, so it reaches bindString and is bound
   * as NULL.
   */
  private void execute(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Long) {
        _stmt.bindLong(i + 1, (Long) args[i]);
      } else {
        bindString(_stmt, i + 1, (String) args[i]);
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Shared by getByType and getById; the cursor and the pooled statement are released in finally
   * even when mapping throws.
   */
  private List<InboxEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _inboxId = CursorUtil.getColumnIndexOrThrow(_cursor, "INBOX_ID");
      final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _received = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIVED_DATE");
      final int _expiration = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRATION_DATE");
      final int _customer = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMER_ID");
      final int _payload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final List<InboxEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InboxEntity _item = new InboxEntity(
            _cursor.isNull(_inboxId) ? null : _cursor.getString(_inboxId),
            _cursor.isNull(_type) ? null : _cursor.getString(_type),
            _cursor.isNull(_received) ? null : _cursor.getLong(_received),
            _cursor.isNull(_expiration) ? null : _cursor.getLong(_expiration),
            _cursor.isNull(_customer) ? null : _cursor.getString(_customer),
            _cursor.isNull(_payload) ? null : _cursor.getString(_payload),
            _cursor.isNull(_status) ? null : _cursor.getString(_status));
        // id is set after construction because the constructor does not take it.
        _item.id = _cursor.isNull(_id) ? null : _cursor.getLong(_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
