/*
 * Holds the reusable statement that empties the ActionBasedMessage table; the DAO acquires it,
 * executes it inside a transaction and releases it afterwards.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class ActionBasedMessageDeleteAllQuery extends SharedSQLiteStatement {
  ActionBasedMessageDeleteAllQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM ActionBasedMessage";
    return query;
  }
}
