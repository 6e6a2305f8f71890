/*
 * Writes all four job-info columns as a new row. With OR ABORT, a key clash throws instead of
 * overwriting. The DAO's insertAll uses this adapter for batches.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedJobInfoInsertionAdapter extends EntityInsertionAdapter<ActionBasedJobInfoEntity> {
  ActionBasedJobInfoInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Differs from the insert-or-replace query only in how conflicts are handled, so both column
    // lists must stay in step with the same bind order.
    return "INSERT OR ABORT INTO `ActionBasedJobInfo` (`_id`,`JOB_ID`,`NOTIFICATION_ID`,`DISPLAY_TIME_IN_MILLIS`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ActionBasedJobInfoEntity entity) {
    // Each nullable field goes through bindNull, because passing a null Long or String to bindLong
    // or bindString would fail.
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
