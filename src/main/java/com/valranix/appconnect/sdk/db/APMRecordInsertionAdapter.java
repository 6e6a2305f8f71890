/*
 * Writes an APM record's id and payload as a new row. With OR ABORT, a key conflict throws and
 * undoes the statement instead of replacing the existing row.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class APMRecordInsertionAdapter extends EntityInsertionAdapter<APMRecordEntity> {
  APMRecordInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `APMRecord` (`_id`,`PAYLOAD`) VALUES (?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final APMRecordEntity entity) {
    // Null fields need bindNull because unboxing a null Long into bindLong would throw. Positions
    // 1 and 2 follow the column order of the query.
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
}
