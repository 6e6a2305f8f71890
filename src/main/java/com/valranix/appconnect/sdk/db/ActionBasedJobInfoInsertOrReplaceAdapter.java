/*
 * Writes all four job-info columns so that a row clashing with an existing one replaces it instead
 * of failing. The DAO's insertOrReplace uses this adapter for single entities.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedJobInfoInsertOrReplaceAdapter extends EntityInsertionAdapter<ActionBasedJobInfoEntity> {
  ActionBasedJobInfoInsertOrReplaceAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, SQLite deletes any row that breaks a uniqueness constraint before
    // inserting, so reusing an existing _id overwrites the old record.
    return "INSERT OR REPLACE INTO `ActionBasedJobInfo` (`_id`,`JOB_ID`,`NOTIFICATION_ID`,`DISPLAY_TIME_IN_MILLIS`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ActionBasedJobInfoEntity entity) {
    // Positions 1 to 4 must match the column order in the query, and each null field is bound as
    // NULL.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    if (entity.jobId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.jobId);
    }
    if (entity.notificationId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.notificationId);
    }
    if (entity.displayTimeInMillis == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.displayTimeInMillis);
    }
  }
}
