package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * Notification database interface to manage database operations related to pushes.
 */

public interface ActionBasedNotificationDBI {

    /**
     * Requests to insert a single {@link ActionBasedJobInfo} record into the database
     *
     * @param jobInfo the {@link ActionBasedJobInfo} data to be inserted.
     */
    void insertJob(ActionBasedJobInfo jobInfo);

    /**
     * Requests to get all records of {@link ActionBasedJobInfo} from the database.
     *
     * @param callback the {@link Callback}
     */
    void getJobs(Callback<List<ActionBasedJobInfo>> callback);


    /**
     * Requests to get all records of {@link ActionBasedJobInfo} from the database by notificationId.
     *
     * @param notificationId the notificationId.
     * @param callback       the {@link Callback}
     */
    void getJobs(String notificationId,
                 Callback<List<ActionBasedJobInfo>> callback);

    /**
     * Requests to delete all records of {@link ActionBasedJobInfo} which are older than the given timestamp.
     *
     * @param timestamp the timestamp
     * @param callback  the {@link Callback}
     */
    void deleteJobInfoRecords(long timestamp,
                              Callback<Boolean> callback);

    /**
     * Requests to delete all records of {@link ActionBasedJobInfo} by its jobId.
     *
     * @param jobId    the jobId
     * @param callback the {@link Callback}
     */
    void deleteJobInfoByJobId(String jobId,
                              Callback<Boolean> callback);

    /**
     * Requests to delete all records of {@link ActionBasedJobInfo} by its notificationId.
     *
     * @param notificationIds the List of notificationId.
     * @param callback        the {@link Callback}
     */
    void deleteJobInfoByPushMessageId(List<String> notificationIds,
                                      Callback<Boolean> callback);

    /**
     * Requests to insert an {@link ActionBasedMessage} into the database.
     *
     * @param message  message to be inserted
     * @param callback the {@link Callback}
     */
    void insertMessage(ActionBasedMessage message,
                       Callback<Boolean> callback);

    /**
     * Requests to get {@link ActionBasedMessage} from the database.
     *
     * @param notificationId the notificationId
     * @param callback       the {@link Callback}
     */
    void getMessage(String notificationId,
                    Callback<List<ActionBasedMessage>> callback);

    /**
     * Requests to delete messages records from the database.
     *
     * @param callback the {@link Callback}
     */
    void deleteMessages(Callback<Boolean> callback);
}
