package com.valranix.appconnect.sdk.db;

/**
 * Reads the schema once: fails when the database cannot be opened with the key given.
 */
public interface EncryptionRoomDao {

    void verifyEncryptionKey();
}
