/*
 * Declares batch insert and insert-or-replace of stored messages, deletion of a given list or of
 * every row, a full read, and lookup by message id.
 */
package com.valranix.appconnect.sdk.db;

import java.util.List;

/**
 * Room DAO of the ActionBasedMessage table.
 */
public interface ActionBasedMessageRoomDao {

    void insertAll(List<ActionBasedMessageEntity> actionBasedMessages);

    void insertOrReplace(ActionBasedMessageEntity actionBasedMessage);

    void deleteAll(List<ActionBasedMessageEntity> actionBasedMessages);

    void deleteAll();

    List<ActionBasedMessageEntity> getAll();

    List<ActionBasedMessageEntity> getSingleByMessageId(String messageId);
}
