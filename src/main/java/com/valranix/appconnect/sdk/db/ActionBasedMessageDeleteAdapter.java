/*
 * Deletes single ActionBasedMessage rows by primary key. The DAO hands each entity to bind, which
 * puts the entity's id into the statement's only placeholder.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  ActionBasedMessageDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `ActionBasedMessage` WHERE `_id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entityObject) {
    final ActionBasedMessageEntity entity = (ActionBasedMessageEntity) entityObject;
    // A null id binds SQL NULL, and `_id = NULL` is never true in SQL, so such an entity deletes
    // no row.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
  }
}
