/*
 * Holds the delete-by-job-id SQL that the job-info DAO acquires, binds and releases on each call.
 * A NULL job id deletes nothing.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class ActionBasedJobInfoDeleteByJobIdStatement extends SharedSQLiteStatement {
  ActionBasedJobInfoDeleteByJobIdStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM ActionBasedJobInfo WHERE JOB_ID = ?";
    return _query;
  }
}
