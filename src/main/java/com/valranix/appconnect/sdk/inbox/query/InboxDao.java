/*
 * Wraps each inbox operation in an anonymous QueryRunnable and submits it to the executor that
 * executorProvider returns, so callers get their result through the Callback rather than a return
 * value. Each runnable gets the DaoProvider when it is built, and its query method reaches the
 * Room DAO through the DaoProvider passed in as handlers. getOnFailedResult gives each operation
 * its fallback value: false, an empty list or null. insert writes and then trims, updateStatus
 * writes and then reads the row back, and getByType is a single read.
 */
package com.valranix.appconnect.sdk.inbox.query;

import com.valranix.appconnect.sdk.db.AppConnectDaoProvider;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.DatabaseExecutorProvider;
import com.valranix.appconnect.sdk.db.InboxEntity;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.inbox.InboxDataDBI;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the inbox queries on the Inbox DAO's executor. An insert trims the inbox to its storage
 * limit and drops expired messages.
 */
public final class InboxDao implements InboxDataDBI {

    private final DaoProvider daoProvider;

    private final DatabaseExecutorProvider executorProvider;

    public InboxDao(final AppConnectDaoProvider daoProvider, final DatabaseExecutorProvider executorProvider) {
        this.daoProvider = daoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void insert(final InboxEntity entity, final Callback<Boolean> callback) {
        executorProvider.getExecutor().submitTask(new QueryRunnable<Boolean>(daoProvider, callback) {
            @Override
            protected Boolean query(final DaoProvider handlers) {
                handlers.getInboxRoomDao().insert(entity);
                // A null receivedDate is passed as 0L so that unboxing cannot throw. Trim gets the
                // new message's received time and the limit from handlers.getInboxStorageLimit(),
                // and it runs only after insert has returned.
                handlers.getInboxRoomDao().trim(entity.receivedDate == null ? 0L : entity.receivedDate,
                        handlers.getInboxStorageLimit());
                // True is reached only when both DAO calls return without throwing.
                return true;
            }

            @Override
            protected Boolean getOnFailedResult() {
                return false;
            }
        });
    }

    @Override
    public void getByType(final String type, final long now, final Callback<List<InboxEntity>> callback) {
        executorProvider.getExecutor().submitTask(new QueryRunnable<List<InboxEntity>>(daoProvider, callback) {
            @Override
            protected List<InboxEntity> query(final DaoProvider handlers) {
                return handlers.getInboxRoomDao().getByType(type, now);
            }

            @Override
            protected List<InboxEntity> getOnFailedResult() {
                // The fallback is a new empty ArrayList, not null, so a caller can iterate it
                // without a null check.
                return new ArrayList<>();
            }
        });
    }

    @Override
    public void updateStatus(final long id, final String status, final Callback<InboxEntity> callback) {
        executorProvider.getExecutor().submitTask(new QueryRunnable<InboxEntity>(daoProvider, callback) {
            @Override
            protected InboxEntity query(final DaoProvider handlers) {
                handlers.getInboxRoomDao().updateStatus(id, status);
                // The row is read back after the update, so the callback gets the entity as
                // stored, with its new status.
                return handlers.getInboxRoomDao().getById(id);
            }

            @Override
            protected InboxEntity getOnFailedResult() {
                // The fallback here is null, so callers of updateStatus must check the entity
                // before using it.
                return null;
            }
        });
    }
}
