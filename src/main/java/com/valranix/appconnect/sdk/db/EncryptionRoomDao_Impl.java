/*
 * Opens the database through DBUtil.query and reads sqlite_master, so a file that cannot be read
 * with the supplied key throws here; the count returned is discarded.
 */
package com.valranix.appconnect.sdk.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class EncryptionRoomDao_Impl implements EncryptionRoomDao {
  private final RoomDatabase __db;

  public EncryptionRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void verifyEncryptionKey() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sqlite_master", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Moving the cursor makes the query actually run.
      _cursor.moveToFirst();
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
