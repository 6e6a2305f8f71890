/*
 * Declares the job-table operations: insert-or-replace and batch insert, deletion by expiry
 * threshold, entity list, job id or notification tags, and reads of all jobs or of one
 * notification id's jobs.
 */
package com.valranix.appconnect.sdk.db;

import java.util.List;

/**
 * Room DAO of the ActionBasedJobInfo table.
 */
public interface ActionBasedJobInfoRoomDao {

    void insertOrReplace(ActionBasedJobInfoEntity entity);

    void insertAll(List<ActionBasedJobInfoEntity> actionBasedJobInfoEntityList);

    void deleteExpired(Long expirationThreshold);

    void deleteAll(List<ActionBasedJobInfoEntity> actionBasedJobInfoEntityList);

    void deleteByJobId(String jobId);

    void deleteByPushMessageId(List<String> listOfNotificationTags);

    List<ActionBasedJobInfoEntity> getAll();

    List<ActionBasedJobInfoEntity> getAll(String notificationId);
}
