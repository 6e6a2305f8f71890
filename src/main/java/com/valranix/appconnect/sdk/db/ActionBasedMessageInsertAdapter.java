/*
 * Binds an ActionBasedMessageEntity's id, message id and payload into a plain INSERT on the
 * ActionBasedMessage table; the DAO's insertAll runs every entity of its list through bind.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

final class ActionBasedMessageInsertAdapter extends EntityInsertionAdapter {
  ActionBasedMessageInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a conflicting row, for example one with an existing _id, throw; inside
    // insertAll's transaction that skips setTransactionSuccessful, so the whole list rolls back.
    return "INSERT OR ABORT INTO `ActionBasedMessage` (`_id`,`MESSAGE_ID`,`MESSAGE_PAYLOAD`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entityObject) {
    // Parameter positions 1 to 3 must follow the column order written in createQuery; each null
    // field binds NULL instead of a value.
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
