package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import r0.m_2;

/**
 * Binds an ActionBasedMessageEntity to the INSERT OR ABORT statement, so an existing _id makes the
 * insert fail instead of overwriting the row.
 */
final class ActionBasedMessageInsertAdapter extends EntityInsertionAdapter {
  ActionBasedMessageInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR ABORT INTO `ActionBasedMessage` (`_id`,`MESSAGE_ID`,`MESSAGE_PAYLOAD`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(m_2 statement, Object entityObject) {
    final ActionBasedMessageEntity entity = (ActionBasedMessageEntity) entityObject;
    // Parameter positions must follow the column list in createQuery: 1 _id, 2 MESSAGE_ID, 3
    // MESSAGE_PAYLOAD.
    if (entity.id == null) {
      statement.A0(1);
    } else {
      statement.e0(1, entity.id);
    }
    if (entity.messageId == null) {
      statement.A0(2);
    } else {
      statement.M(2, entity.messageId);
    }
    if (entity.messagePayload == null) {
      statement.A0(3);
    } else {
      statement.M(3, entity.messagePayload);
    }
  }
}
