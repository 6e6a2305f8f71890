package com.valranix.appconnect.sdk.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import r0.m_2;

/**
 * Deletes one row per entity, matched on the primary key _id alone.
 */
final class ActionBasedMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  ActionBasedMessageDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `ActionBasedMessage` WHERE `_id` = ?";
  }

  @Override
  public final void bind(m_2 statement, Object entityObject) {
    final ActionBasedMessageEntity entity = (ActionBasedMessageEntity) entityObject;
    // The only parameter is _id; message id and payload play no part in the match.
    if (entity.id == null) {
      statement.A0(1);
    } else {
      statement.e0(1, entity.id);
    }
  }
}
