/*
 * Exposes storage at two levels: six getters return per-record-type data-access objects, with
 * events and APM records sharing the generic AppConnectDataDBI, and eight getters return Room
 * DAOs.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationDBI;
import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.goal.db.GoalDataDBI;
import com.valranix.appconnect.sdk.inbox.InboxDataDBI;

/**
 * The SDK's storage: the data-access objects of each record type and the Room DAOs under them.
 */
public interface AppConnectDBI {

    KeyValueDBI getKeyValueDBI();

    AppConnectDataDBI<Event> getEventDB();

    AppConnectDataDBI<APMRecord> getAPMDB();

    ActionBasedNotificationDBI getActionBasedNotificationDB();

    GoalDataDBI getGoalDao();

    InboxDataDBI getInboxDB();

    APMRecordRoomDao apmRecordRoomDao();

    ActionBasedJobInfoRoomDao actionBasedJobInfoRoomDao();

    ActionBasedMessageRoomDao actionBasedMessageRoomDao();

    EventRoomDao eventRoomDao();

    GoalRoomDao goalRoomDao();

    InboxRoomDao inboxRoomDao();

    /**
     * Returns the DAO of the KeyValue table; AppConnectDatabase_Impl backs it with a
     * KeyValueRoomDao_Impl.
     */
    KeyValueRoomDao customerRoomDao();

    EncryptionRoomDao encryptionRoomDao();
}
