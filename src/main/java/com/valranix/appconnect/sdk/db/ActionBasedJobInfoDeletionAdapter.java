/*
 * Removes one job-info row per entity, matched by its _id alone; the other columns are not bound.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedJobInfoDeletionAdapter extends EntityDeletionOrUpdateAdapter<ActionBasedJobInfoEntity> {
  ActionBasedJobInfoDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `ActionBasedJobInfo` WHERE `_id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ActionBasedJobInfoEntity entity) {
    // An entity with a null id binds NULL and deletes nothing, since _id = NULL matches no row.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
  }
}
