package com.valranix.appconnect.sdk.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import r0.m_2;

/**
 * Same binding as ActionBasedMessageInsertAdapter but with OR REPLACE, so a conflicting row is
 * removed and this entity stored in its place.
 */
final class ActionBasedMessageInsertOrReplaceAdapter extends EntityInsertionAdapter {
  ActionBasedMessageInsertOrReplaceAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `ActionBasedMessage` (`_id`,`MESSAGE_ID`,`MESSAGE_PAYLOAD`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(m_2 statement, Object entityObject) {
    final ActionBasedMessageEntity entity = (ActionBasedMessageEntity) entityObject;
    // Positions 1–3 follow the createQuery column order; keep them in step with
    // ActionBasedMessageInsertAdapter.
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
