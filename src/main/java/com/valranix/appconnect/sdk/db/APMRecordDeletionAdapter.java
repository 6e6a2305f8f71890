/*
 * Binds an APM record's id into a single-row delete so that Room's deletion adapter can remove
 * entities one at a time. Only the id is read; the payload is ignored.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class APMRecordDeletionAdapter extends EntityDeletionOrUpdateAdapter<APMRecordEntity> {
  APMRecordDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `APMRecord` WHERE `_id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final APMRecordEntity entity) {
    // A null id binds NULL, and since _id = NULL is never true, that entity deletes no row.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
  }
}
