package com.valranix.appconnect.sdk.actionbased.dao;

import com.valranix.appconnect.sdk.actionbased.ActionBasedJobInfo;
import com.valranix.appconnect.sdk.actionbased.ActionBasedMessage;
import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationDBI;
import com.valranix.appconnect.sdk.db.ActionBasedJobInfoEntity;
import com.valranix.appconnect.sdk.db.ActionBasedMessageEntity;
import com.valranix.appconnect.sdk.db.AppConnectDaoProvider;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.DatabaseExecutorProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Action-based messages (as JSON, one row per push id) and their display jobs, each table on its
 * DAO's executor.
 */
public final class ActionBasedDao implements ActionBasedNotificationDBI {

    private final DaoProvider daoProvider;

    private final DatabaseExecutorProvider messageExecutor;

    private final DatabaseExecutorProvider jobExecutor;

    public ActionBasedDao(final AppConnectDaoProvider daoProvider,
                          final DatabaseExecutorProvider messageExecutor,
                          final DatabaseExecutorProvider jobExecutor) {
        this.daoProvider = daoProvider;
        this.messageExecutor = messageExecutor;
        this.jobExecutor = jobExecutor;
    }

    private abstract class BooleanQuery extends QueryRunnable<Boolean> {

        BooleanQuery(final Callback<Boolean> callback) {
            super(daoProvider, callback);
        }

        @Override
        protected Boolean getOnFailedResult() {
            return false;
        }
    }

    private abstract class ListQuery<T> extends QueryRunnable<List<T>> {

        ListQuery(final Callback<List<T>> callback) {
            super(daoProvider, callback);
        }

        @Override
        protected List<T> getOnFailedResult() {
            return new ArrayList<>();
        }
    }

    private static List<ActionBasedJobInfo> toJobs(final List<ActionBasedJobInfoEntity> entities) {
        final List<ActionBasedJobInfo> jobs = new ArrayList<>();
        for (ActionBasedJobInfoEntity entity : entities) {
            jobs.add(new ActionBasedJobInfo(entity.notificationId, entity.jobId,
                    entity.displayTimeInMillis == null ? 0L : entity.displayTimeInMillis));
        }
        return jobs;
    }

    @Override
    public void insertJob(final ActionBasedJobInfo jobInfo) {
        jobExecutor.getExecutor().submitTask(new BooleanQuery(null) {
            @Override
            protected Boolean query(final DaoProvider handlers) {
                handlers.getActionBasedJobInfoRoomDao().insertOrReplace(new ActionBasedJobInfoEntity(
                        jobInfo.getJobId(), jobInfo.getNotificationId(), jobInfo.getScheduledDisplayTimeInMillis()));
                return true;
            }
        });
    }

    @Override
    public void getJobs(final Callback<List<ActionBasedJobInfo>> callback) {
        jobExecutor.getExecutor().submitTask(new ListQuery<ActionBasedJobInfo>(callback) {
            @Override
            protected List<ActionBasedJobInfo> query(final DaoProvider handlers) {
                return toJobs(handlers.getActionBasedJobInfoRoomDao().getAll());
            }
        });
    }

    @Override
    public void getJobs(final String notificationId, final Callback<List<ActionBasedJobInfo>> callback) {
        jobExecutor.getExecutor().submitTask(new ListQuery<ActionBasedJobInfo>(callback) {
            @Override
            protected List<ActionBasedJobInfo> query(final DaoProvider handlers) {
                return toJobs(handlers.getActionBasedJobInfoRoomDao().getAll(notificationId));
            }
        });
    }

    @Override
    public void deleteJobInfoRecords(final long timestamp, final Callback<Boolean> callback) {
        jobExecutor.getExecutor().submitTask(new BooleanQuery(callback) {
            @Override
            protected Boolean query(final DaoProvider handlers) {
                handlers.getActionBasedJobInfoRoomDao().deleteExpired(timestamp);
                return true;
            }
        });
    }

    @Override
    public void deleteJobInfoByJobId(final String jobId, final Callback<Boolean> callback) {
        jobExecutor.getExecutor().submitTask(new BooleanQuery(callback) {
            @Override
            protected Boolean query(final DaoProvider handlers) {
                handlers.getActionBasedJobInfoRoomDao().deleteByJobId(jobId);
                return true;
            }
        });
    }

    @Override
    public void deleteJobInfoByPushMessageId(final List<String> notificationIds, final Callback<Boolean> callback) {
        jobExecutor.getExecutor().submitTask(new BooleanQuery(callback) {
            @Override
            protected Boolean query(final DaoProvider handlers) {
                handlers.getActionBasedJobInfoRoomDao().deleteByPushMessageId(notificationIds);
                return true;
            }
        });
    }

    @Override
    public void insertMessage(final ActionBasedMessage message, final Callback<Boolean> callback) {
        messageExecutor.getExecutor().submitTask(new BooleanQuery(callback) {
            @Override
            protected Boolean query(final DaoProvider handlers) {
                final String payload = AppConnectJsonConverter.getInstance().toJson(message);
                if (payload == null) {
                    return false;
                }
                handlers.getActionBasedMessageRoomDao().insertOrReplace(
                        new ActionBasedMessageEntity(message.getPushId(), payload));
                return true;
            }
        });
    }

    @Override
    public void getMessage(final String notificationId, final Callback<List<ActionBasedMessage>> callback) {
        messageExecutor.getExecutor().submitTask(new ListQuery<ActionBasedMessage>(callback) {
            @Override
            protected List<ActionBasedMessage> query(final DaoProvider handlers) {
                final List<ActionBasedMessage> messages = new ArrayList<>();
                for (ActionBasedMessageEntity entity
                        : handlers.getActionBasedMessageRoomDao().getSingleByMessageId(notificationId)) {
                    final ActionBasedMessage message = AppConnectJsonConverter.getInstance()
                            .fromJson(entity.messagePayload, ActionBasedMessage.class);
                    if (message != null) {
                        messages.add(message);
                    }
                }
                return messages;
            }
        });
    }

    @Override
    public void deleteMessages(final Callback<Boolean> callback) {
        messageExecutor.getExecutor().submitTask(new BooleanQuery(callback) {
            @Override
            protected Boolean query(final DaoProvider handlers) {
                handlers.getActionBasedMessageRoomDao().deleteAll();
                return true;
            }
        });
    }
}
