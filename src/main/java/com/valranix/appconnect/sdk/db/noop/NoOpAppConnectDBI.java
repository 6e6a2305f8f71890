/*
 * Stands in for the database with an object for each storage area it exposes. Every operation goes
 * through fail, which logs the same debug line and then hands the callback a fixed empty answer:
 * false, 0, null or a new empty list. Nothing is kept between calls, so each getter builds a fresh
 * stateless object. The raw Room DAO accessors return null.
 */
package com.valranix.appconnect.sdk.db.noop;

import com.valranix.appconnect.sdk.actionbased.ActionBasedJobInfo;
import com.valranix.appconnect.sdk.actionbased.ActionBasedMessage;
import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationDBI;
import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.APMRecordRoomDao;
import com.valranix.appconnect.sdk.db.ActionBasedJobInfoRoomDao;
import com.valranix.appconnect.sdk.db.ActionBasedMessageRoomDao;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.db.AppConnectDataDBI;
import com.valranix.appconnect.sdk.db.EncryptionRoomDao;
import com.valranix.appconnect.sdk.db.EventRoomDao;
import com.valranix.appconnect.sdk.db.GoalEntity;
import com.valranix.appconnect.sdk.db.GoalRoomDao;
import com.valranix.appconnect.sdk.db.InboxEntity;
import com.valranix.appconnect.sdk.db.InboxRoomDao;
import com.valranix.appconnect.sdk.db.KeyValueDBI;
import com.valranix.appconnect.sdk.db.KeyValueRoomDao;
import com.valranix.appconnect.sdk.goal.db.GoalDataDBI;
import com.valranix.appconnect.sdk.inbox.InboxDataDBI;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage used when the database cannot be opened (encryption asked for without SQLCipher or
 * with a bad key): nothing is stored, reads give nothing, and each write is logged as dropped.
 */
public final class NoOpAppConnectDBI implements AppConnectDBI {

    /**
     * Receives the one debug line written for every ignored call, reads included.
     */
    private final Logger logger;

    public NoOpAppConnectDBI(final Logger logger) {
        this.logger = logger;
    }

    /**
     * Logs first, then completes the callback synchronously on the caller's thread with the given
     * result. A null callback only logs, as insertJob does.
     */
    private <T> void fail(final Callback<T> callback, final T result) {
        logger.debug("Database is not available, operation ignored");
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    private final class NoOpData<T> implements AppConnectDataDBI<T> {

        @Override
        public void insert(final T record, final Callback<Boolean> callback) {
            // A refused insert reports false, the same answer as any other write here.
            fail(callback, false);
        }

        @Override
        public void deleteRecords(final List<T> records, final Callback<Boolean> callback) {
            fail(callback, false);
        }

        @Override
        public void getRecordCount(final Callback<Long> callback) {
            // A count of 0 tells callers there are no records to send or delete.
            fail(callback, 0L);
        }

        @Override
        public void getTopRecords(final Callback<List<T>> callback, final int limit) {
            // A new empty list each time, so a caller that adds to it cannot affect later calls.
            // The limit is ignored.
            fail(callback, new ArrayList<T>());
        }
    }

    @Override
    public KeyValueDBI getKeyValueDBI() {
        // Built on each call. Holding one instance gains nothing because it keeps no state.
        return new KeyValueDBI() {
            @Override
            public void getString(final Key key, final Callback<String> callback) {
                // null, the same as a key that was never stored.
                fail(callback, null);
            }

            @Override
            public void setString(final Key key, final String value, final Callback<Boolean> callback) {
                fail(callback, false);
            }

            @Override
            public void remove(final Key key, final Callback<Boolean> callback) {
                fail(callback, false);
            }
        };
    }

    @Override
    public AppConnectDataDBI<Event> getEventDB() {
        return new NoOpData<>();
    }

    @Override
    public AppConnectDataDBI<APMRecord> getAPMDB() {
        return new NoOpData<>();
    }

    @Override
    public ActionBasedNotificationDBI getActionBasedNotificationDB() {
        return new ActionBasedNotificationDBI() {
            @Override
            public void insertJob(final ActionBasedJobInfo jobInfo) {
                // insertJob takes no callback, so the call is only logged.
                fail(null, null);
            }

            @Override
            public void getJobs(final Callback<List<ActionBasedJobInfo>> callback) {
                // Both getJobs overloads give an empty list, whatever notification id is asked
                // for.
                fail(callback, new ArrayList<ActionBasedJobInfo>());
            }

            @Override
            public void getJobs(final String notificationId, final Callback<List<ActionBasedJobInfo>> callback) {
                fail(callback, new ArrayList<ActionBasedJobInfo>());
            }

            @Override
            public void deleteJobInfoRecords(final long timestamp, final Callback<Boolean> callback) {
                fail(callback, false);
            }

            @Override
            public void deleteJobInfoByJobId(final String jobId, final Callback<Boolean> callback) {
                fail(callback, false);
            }

            @Override
            public void deleteJobInfoByPushMessageId(final List<String> notificationIds, final Callback<Boolean> callback) {
                fail(callback, false);
            }

            @Override
            public void insertMessage(final ActionBasedMessage message, final Callback<Boolean> callback) {
                fail(callback, false);
            }

            @Override
            public void getMessage(final String notificationId, final Callback<List<ActionBasedMessage>> callback) {
                // An empty message list, so no stored message is found for any notification id.
                fail(callback, new ArrayList<ActionBasedMessage>());
            }

            @Override
            public void deleteMessages(final Callback<Boolean> callback) {
                fail(callback, false);
            }
        };
    }

    @Override
    public GoalDataDBI getGoalDao() {
        return new GoalDataDBI() {
            @Override
            public void insert(final GoalEntity entity, final Callback<Boolean> callback) {
                fail(callback, false);
            }

            @Override
            public void takeByConversionEvent(final String conversionEvent, final long now,
                                              final Callback<List<GoalEntity>> callback) {
                // No goals are ever returned, so no goal can be reached through this store.
                fail(callback, new ArrayList<GoalEntity>());
            }

            @Override
            public void getConversionEvents(final long now, final Callback<List<String>> callback) {
                // With no conversion events, a goal client started on this store subscribes to
                // nothing at start.
                fail(callback, new ArrayList<String>());
            }
        };
    }

    @Override
    public InboxDataDBI getInboxDB() {
        return new InboxDataDBI() {
            @Override
            public void insert(final InboxEntity entity, final Callback<Boolean> callback) {
                fail(callback, false);
            }

            @Override
            public void getByType(final String type, final long now, final Callback<List<InboxEntity>> callback) {
                // Empty for any type and time.
                fail(callback, new ArrayList<InboxEntity>());
            }

            @Override
            public void updateStatus(final long id, final String status, final Callback<InboxEntity> callback) {
                // The updated entity is null, because there was nothing to update.
                fail(callback, null);
            }
        };
    }

    /**
     * These raw Room DAO getters return null, so code that asks for a DAO directly gets null.
     */
    @Override
    public APMRecordRoomDao apmRecordRoomDao() {
        return null;
    }

    @Override
    public ActionBasedJobInfoRoomDao actionBasedJobInfoRoomDao() {
        return null;
    }

    @Override
    public ActionBasedMessageRoomDao actionBasedMessageRoomDao() {
        return null;
    }

    @Override
    public EventRoomDao eventRoomDao() {
        return null;
    }

    @Override
    public GoalRoomDao goalRoomDao() {
        return null;
    }

    @Override
    public InboxRoomDao inboxRoomDao() {
        return null;
    }

    /**
     * Same null answer for the key-value Room DAO.
     */
    @Override
    public KeyValueRoomDao customerRoomDao() {
        return null;
    }

    @Override
    public EncryptionRoomDao encryptionRoomDao() {
        return null;
    }
}
