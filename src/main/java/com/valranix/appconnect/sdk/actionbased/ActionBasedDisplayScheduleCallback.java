/*
 * Scheduling step for an action based push that runs once the message's existing jobs have been
 * checked. It either stops or schedules a display job through ActionBasedNotificationManager,
 * named and tagged from the client, message and delay. It then chains an
 * ActionBasedJobScheduledCallback that records the job.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.concurrent.TimeUnit;

final class ActionBasedDisplayScheduleCallback implements Callback<Boolean> {
    final ActionBasedMessageCheckCallback parent;

    final long delayMillis;

    /**
     * Absolute time at which the message should show; it is stored with the job record rather than
     * used for scheduling here.
     */
    final long displayTimeMillis;

    ActionBasedDisplayScheduleCallback(final ActionBasedMessageCheckCallback parent,
                                       final long delayMillis,
                                       final long displayTimeMillis) {
        this.parent = parent;
        this.delayMillis = delayMillis;
        this.displayTimeMillis = displayTimeMillis;
    }

    @Override
    public final void onComplete(final Boolean skipScheduling) {
        // The flag is unboxed, so it must not be null; true ends the chain with nothing scheduled.
        if (skipScheduling) {
            return;
        }

        parent.client.log.debug(LogMessageBuilder.create("Scheduling a job to display action based push message.  message push Id: ")
                .append(parent.message.getPushId())
                .append(" delay:(ms) ")
                .append(delayMillis)
                .toString());

        final String jobName = ActionBasedNotificationManager.jobNameFor(
                parent.client,
                parent.message,
                delayMillis);
        final String jobTag = ActionBasedNotificationManager.tagForMessage(parent.client, parent.message);

        // The delay is converted to whole seconds with truncation, so 1,500 ms is scheduled as 1
        // second.
        ActionBasedNotificationManager.scheduleJob(parent.client, jobName, jobTag,
                parent.message.getPushId(),
                TimeUnit.MILLISECONDS.toSeconds(delayMillis),
                new ActionBasedJobScheduledCallback(this));
    }
}
