package com.valranix.appconnect.sdk.actionbased;

/**
 * A scheduled display job of an action-based push.
 */
public final class ActionBasedJobInfo {

    private final String notificationId;

    private final String jobId;

    private final long scheduledDisplayTimeInMillis;

    public ActionBasedJobInfo(final String notificationId, final String jobId, final long scheduledDisplayTimeInMillis) {
        this.notificationId = notificationId;
        this.jobId = jobId;
        this.scheduledDisplayTimeInMillis = scheduledDisplayTimeInMillis;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getJobId() {
        return jobId;
    }

    public long getScheduledDisplayTimeInMillis() {
        return scheduledDisplayTimeInMillis;
    }
}
