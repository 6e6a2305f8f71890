/*
 * Keeps records that link a job id to a notification id and a display time in the
 * ActionBasedJobInfo table, backed by Room. Single writes replace clashing rows while batch
 * inserts abort on a clash. Deletes run either through reused shared statements or through an IN
 * clause sized to the input. Reads build entities from cursor rows. Each write runs in its own
 * transaction, which is rolled back if anything throws before setTransactionSuccessful. Each
 * method asserts that it is not inside a suspending transaction, so it must be called from
 * blocking code.
 */
package com.valranix.appconnect.sdk.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionBasedJobInfoRoomDao_Impl implements ActionBasedJobInfoRoomDao {
  private final RoomDatabase __db;

  /**
   * Two insertion adapters exist side by side. This one aborts on a conflicting row and serves
   * insertAll.
   */
  private final EntityInsertionAdapter<ActionBasedJobInfoEntity> __insertionAdapterOfActionBasedJobInfoEntity;

  /**
   * This one replaces a conflicting row and serves insertOrReplace.
   */
  private final EntityInsertionAdapter<ActionBasedJobInfoEntity> __insertAdapterOfActionBasedJobInfoEntity;

  private final EntityDeletionOrUpdateAdapter<ActionBasedJobInfoEntity> __deletionAdapterOfActionBasedJobInfoEntity;

  /**
   * Shared statements are compiled once and reused. acquire hands out the cached statement when it
   * is free, so every acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByJobId;

  public ActionBasedJobInfoRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionBasedJobInfoEntity = new ActionBasedJobInfoInsertionAdapter(__db);
    this.__insertAdapterOfActionBasedJobInfoEntity = new ActionBasedJobInfoInsertOrReplaceAdapter(__db);
    this.__deletionAdapterOfActionBasedJobInfoEntity = new ActionBasedJobInfoDeletionAdapter(__db);
    this.__preparedStmtOfDeleteExpired = new ActionBasedJobInfoDeleteExpiredStatement(__db);
    this.__preparedStmtOfDeleteByJobId = new ActionBasedJobInfoDeleteByJobIdStatement(__db);
  }

  /**
   * Every column maps directly to Long or String, so no type converters are registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrReplace(ActionBasedJobInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Saving an entity whose _id already exists replaces that row instead of throwing.
      __insertAdapterOfActionBasedJobInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ActionBasedJobInfoEntity> actionBasedJobInfoEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the aborting adapter, so a single clash in the list throws and the transaction rolls
      // back every row of the batch.
      __insertionAdapterOfActionBasedJobInfoEntity.insert(actionBasedJobInfoEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpired(final Long expirationThreshold) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    int _argIndex = 1;
    // A null threshold binds NULL, and DISPLAY_TIME_IN_MILLIS < NULL is never true, so nothing is
    // deleted. Rows with a NULL display time also survive every call.
    if (expirationThreshold == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expirationThreshold);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs after the transaction ends, even on failure, so the shared statement can
      // be handed out again.
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  @Override
  public void deleteAll(List<ActionBasedJobInfoEntity> actionBasedJobInfoEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched by _id alone; its other fields are ignored.
      __deletionAdapterOfActionBasedJobInfoEntity.handleMultiple(actionBasedJobInfoEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByJobId(final String jobId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByJobId.acquire();
    int _argIndex = 1;
    // A null job id matches no row, because JOB_ID = NULL is never true in SQL.
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByJobId.release(_stmt);
    }
  }

  @Override
  public void deleteByPushMessageId(List<String> listOfNotificationTags) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("DELETE FROM ActionBasedJobInfo WHERE NOTIFICATION_ID IN (");
    final int _inputSize = listOfNotificationTags.size();
    // Adds one placeholder per tag. Tags a and b give IN (?,?), with a bound at position 1 and b
    // at position 2. An empty list gives IN (), which deletes nothing.
    StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : listOfNotificationTags) {
      // A null tag binds NULL and never matches, not even rows whose NOTIFICATION_ID is NULL.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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
  public List<ActionBasedJobInfoEntity> getAll() {
    // Without ORDER BY, the order of the returned rows is not fixed.
    final String _sql = "SELECT * FROM ActionBasedJobInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JOB_ID");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_ID");
      final int _cursorIndexOfDisplayTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_TIME_IN_MILLIS");
      // A missing column makes getColumnIndexOrThrow throw before any row is read, instead of
      // reading from a wrong index.
      final List<ActionBasedJobInfoEntity> _result = new ArrayList<ActionBasedJobInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActionBasedJobInfoEntity _item;
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        final Long _tmpDisplayTimeInMillis;
        if (_cursor.isNull(_cursorIndexOfDisplayTimeInMillis)) {
          _tmpDisplayTimeInMillis = null;
        } else {
          _tmpDisplayTimeInMillis = _cursor.getLong(_cursorIndexOfDisplayTimeInMillis);
        }
        // The constructor takes no id, so _id is assigned to the field afterwards; a NULL _id
        // stays null.
        _item = new ActionBasedJobInfoEntity(_tmpJobId,_tmpNotificationId,_tmpDisplayTimeInMillis);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActionBasedJobInfoEntity> getAll(final String notificationId) {
    // A null notification id matches nothing here, so rows with a NULL NOTIFICATION_ID can only be
    // read through the unfiltered getAll.
    final String _sql = "SELECT * FROM ActionBasedJobInfo WHERE NOTIFICATION_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JOB_ID");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_ID");
      final int _cursorIndexOfDisplayTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_TIME_IN_MILLIS");
      final List<ActionBasedJobInfoEntity> _result = new ArrayList<ActionBasedJobInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActionBasedJobInfoEntity _item;
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        final Long _tmpDisplayTimeInMillis;
        if (_cursor.isNull(_cursorIndexOfDisplayTimeInMillis)) {
          _tmpDisplayTimeInMillis = null;
        } else {
          _tmpDisplayTimeInMillis = _cursor.getLong(_cursorIndexOfDisplayTimeInMillis);
        }
        _item = new ActionBasedJobInfoEntity(_tmpJobId,_tmpNotificationId,_tmpDisplayTimeInMillis);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
