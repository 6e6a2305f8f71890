/*
 * Implements the ActionBasedMessage DAO on a RoomDatabase. Writes go through four statement
 * holders built once in the constructor. Reads build a query, run it through DBUtil and map each
 * cursor row to an ActionBasedMessageEntity. Every write opens its own transaction and commits
 * only once setTransactionSuccessful is reached, so an exception rolls back the whole call. Every
 * method first calls assertNotSuspendingTransaction. These calls block, and Room by default
 * rejects them on the main thread.
 */
package com.valranix.appconnect.sdk.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionBasedMessageRoomDao_Impl implements ActionBasedMessageRoomDao {
  // Shared by every method for transactions and queries; all four adapters below are bound to this
  // same instance.
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityInsertionAdapter insertOrReplaceAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  public ActionBasedMessageRoomDao_Impl(RoomDatabase database) {
    this.database = database;
    // The holders compile their SQL on first use and reuse the statement afterwards, so they are
    // created once here instead of on every call.
    this.insertAdapter = new ActionBasedMessageInsertAdapter(database);
    this.insertOrReplaceAdapter = new ActionBasedMessageInsertOrReplaceAdapter(database);
    this.deleteAdapter = new ActionBasedMessageDeleteAdapter(database);
    this.deleteAllAdapter = new ActionBasedMessageDeleteAllQuery(database);
  }

  @Override
  public void insertAll(List<ActionBasedMessageEntity> actionBasedMessages) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert(Iterable) binds and executes the INSERT once per entity; a conflict on any one
      // rolls back every row of the list, and an empty list just commits an empty transaction.
      insertAdapter.insert(actionBasedMessages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(ActionBasedMessageEntity actionBasedMessage) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A conflicting key replaces the stored row instead of failing, unlike insertAll.
      insertOrReplaceAdapter.insert(actionBasedMessage);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<ActionBasedMessageEntity> actionBasedMessages) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and returns the total row count, which is
      // discarded here; entities whose id matches no row change nothing.
      deleteAdapter.handleMultiple(actionBasedMessages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared holder even when execution throws.
    final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllAdapter.release(_stmt);
    }
  }

  @Override
  public List<ActionBasedMessageEntity> getAll() {
    final String _sql = "SELECT * FROM ActionBasedMessage";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query; a missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MESSAGE_ID");
      final int _cursorIndexOfMessagePayload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MESSAGE_PAYLOAD");
      // The capacity comes from the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<ActionBasedMessageEntity> _result = new ArrayList<ActionBasedMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpMessagePayload;
        if (_cursor.isNull(_cursorIndexOfMessagePayload)) {
          _tmpMessagePayload = null;
        } else {
          _tmpMessagePayload = _cursor.getString(_cursorIndexOfMessagePayload);
        }
        // The constructor takes only message id and payload, so the id is set on the field
        // afterwards; a NULL _id stays null.
        final ActionBasedMessageEntity _item = new ActionBasedMessageEntity(_tmpMessageId,_tmpMessagePayload);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery released even when row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActionBasedMessageEntity> getSingleByMessageId(String messageId) {
    // LIMIT 1 caps the list at one element, so the result holds zero or one entity. With several
    // rows sharing a MESSAGE_ID, the query has no ORDER BY to fix which row is returned.
    final String _sql = "SELECT * FROM ActionBasedMessage WHERE MESSAGE_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null messageId binds NULL, and MESSAGE_ID = NULL matches no row, so the result is then
    // empty.
    if (messageId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, messageId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MESSAGE_ID");
      final int _cursorIndexOfMessagePayload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MESSAGE_PAYLOAD");
      final List<ActionBasedMessageEntity> _result = new ArrayList<ActionBasedMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpMessagePayload;
        if (_cursor.isNull(_cursorIndexOfMessagePayload)) {
          _tmpMessagePayload = null;
        } else {
          _tmpMessagePayload = _cursor.getString(_cursorIndexOfMessagePayload);
        }
        final ActionBasedMessageEntity _item = new ActionBasedMessageEntity(_tmpMessageId,_tmpMessagePayload);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a Long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
