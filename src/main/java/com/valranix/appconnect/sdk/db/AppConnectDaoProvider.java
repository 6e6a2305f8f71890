/*
 * Gives the DAO wrappers the Room DAOs of one AppConnectDBI, plus the storage limits and logger
 * they work with. The constructor fills the limits and the logger from static defaults, so the
 * provider works at once. setupDependencies later overwrites them from a config, and
 * AppConnectDatabase.newInstance calls it right after building the database. The limit getters
 * return whatever was last set, with no range checks.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.apm.AppConnectAPMConfig;
import com.valranix.appconnect.sdk.inbox.AppConnectInboxConfig;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;

public class AppConnectDaoProvider implements DaoProvider {

    private final AppConnectDBI database;

    /**
     * Row caps read by the data wrappers; they hold the config defaults until setupDependencies
     * replaces them.
     */
    private int eventStorageLimit;

    private int apmStorageLimit;

    private int inboxStorageLimit;

    private Logger logger;

    public AppConnectDaoProvider(AppConnectDBI database) {

        this.database = database;

        this.eventStorageLimit = AppConnectConfig.getDefaultEventStorageLimit();
        this.apmStorageLimit = AppConnectAPMConfig.getDefaultStorageLimit();
        this.inboxStorageLimit = AppConnectInboxConfig.getDefaultStorageLimit();

        this.logger = new ConnectLog("DaoProvider");
    }

    @Override
    public APMRecordRoomDao getAPMRecordRoomDao() {
        return database.apmRecordRoomDao();
    }

    @Override
    public ActionBasedJobInfoRoomDao getActionBasedJobInfoRoomDao() {
        return database.actionBasedJobInfoRoomDao();
    }

    @Override
    public ActionBasedMessageRoomDao getActionBasedMessageRoomDao() {
        return database.actionBasedMessageRoomDao();
    }

    @Override
    public int getApmStorageLimit() {
        return apmStorageLimit;
    }

    @Override
    public EventRoomDao getEventRoomDao() {
        return database.eventRoomDao();
    }

    @Override
    public int getEventStorageLimit() {
        return eventStorageLimit;
    }

    @Override
    public GoalRoomDao getGoalRoomDao() {
        return database.goalRoomDao();
    }

    @Override
    public InboxRoomDao getInboxRoomDao() {
        return database.inboxRoomDao();
    }

    @Override
    public int getInboxStorageLimit() {
        return inboxStorageLimit;
    }

    @Override
    public KeyValueRoomDao getKeyValueRoomDao() {
        // The key-value DAO is served by customerRoomDao on the database interface.
        return database.customerRoomDao();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /**
     * Sets up dependencies which are required for
     * DB operations using {@link AppConnectConfig}
     */
    @Override
    public void setupDependencies(AppConnectConfig config, Logger logger) {

        // Values are read once and copied into fields, so later changes to the config are not seen
        // unless this runs again. The config and the objects returned by getAPMConfig and
        // getAppConnectInboxConfig must be non-null, or a NullPointerException is thrown.
        this.eventStorageLimit = config.getEventStorageLimit();
        this.apmStorageLimit = config.getAPMConfig().getStorageLimit();
        this.inboxStorageLimit = config.getAppConnectInboxConfig().getStorageLimit();

        this.logger = logger;
    }
}
