/*
 * Writes one ActionBasedMessageEntity with INSERT OR REPLACE, so the DAO's insertOrReplace either
 * adds a new row or overwrites the row that holds the same key.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedMessageInsertOrReplaceAdapter extends EntityInsertionAdapter {
  ActionBasedMessageInsertOrReplaceAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // On a uniqueness conflict SQLite deletes the old row and inserts this one, so columns are
    // replaced, not merged; a null messageId or payload therefore clears the stored value.
    return "INSERT OR REPLACE INTO `ActionBasedMessage` (`_id`,`MESSAGE_ID`,`MESSAGE_PAYLOAD`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entityObject) {
    final ActionBasedMessageEntity entity = (ActionBasedMessageEntity) entityObject;
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    if (entity.messageId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.messageId);
    }
    if (entity.messagePayload == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.messagePayload);
    }
  }
}
