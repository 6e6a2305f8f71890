/*
 * Holds the SQL that removes job-info rows shown strictly before a bound time. A threshold of 1000
 * drops a row at 999 but keeps one at 1000.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class ActionBasedJobInfoDeleteExpiredStatement extends SharedSQLiteStatement {
  ActionBasedJobInfoDeleteExpiredStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM ActionBasedJobInfo WHERE DISPLAY_TIME_IN_MILLIS < ?";
    return _query;
  }
}
