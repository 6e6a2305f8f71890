/*
 * Lists what a query needs from outside: seven Room DAO getters, three int storage limits for APM
 * records, events and inbox messages, a Logger, and setupDependencies, which receives an
 * AppConnectConfig and a Logger.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Gives queries the Room DAOs, the storage limits and the logger.
 */
public interface DaoProvider {

    APMRecordRoomDao getAPMRecordRoomDao();

    ActionBasedJobInfoRoomDao getActionBasedJobInfoRoomDao();

    ActionBasedMessageRoomDao getActionBasedMessageRoomDao();

    int getApmStorageLimit();

    EventRoomDao getEventRoomDao();

    int getEventStorageLimit();

    GoalRoomDao getGoalRoomDao();

    InboxRoomDao getInboxRoomDao();

    int getInboxStorageLimit();

    KeyValueRoomDao getKeyValueRoomDao();

    Logger getLogger();

    void setupDependencies(AppConnectConfig config, Logger logger);
}
