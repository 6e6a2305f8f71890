package com.valranix.appconnect.sdk.db;

/**
 * A row of the ActionBasedJobInfo table: a scheduled display job of an action-based push.
 */
public final class ActionBasedJobInfoEntity {

    public Long id;

    public String jobId;

    public String notificationId;

    public Long displayTimeInMillis;

    public ActionBasedJobInfoEntity(final String jobId, final String notificationId, final Long displayTimeInMillis) {
        this.jobId = jobId;
        this.notificationId = notificationId;
        this.displayTimeInMillis = displayTimeInMillis;
    }
}
