/*
 * Last step of scheduling an action based push: it receives the id of the scheduled work job and
 * reaches the client and message two levels up, through its parent and grandparent callbacks.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.UUID;

final class ActionBasedJobScheduledCallback implements Callback<UUID> {
    final ActionBasedDisplayScheduleCallback parent;

    ActionBasedJobScheduledCallback(final ActionBasedDisplayScheduleCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(final UUID jobUUID) {
        // A null id means scheduling failed; it is logged and nothing is stored.
        if (jobUUID == null) {
            parent.parent.client.log.error(
                    LogMessageBuilder.create(
                            "Could not schedule job to display action-based notification." +
                                    " Push id was:")
                            .append(parent.parent.message.getPushId())
                            .toString());
        } else {
            // The record pairs the push id with the job id and the planned display time, so the
            // getJobs lookup by push id in ActionBasedMessageCheckCallback can return it on later
            // checks.
            parent.parent.client.db.insertJob(
                    new ActionBasedJobInfo(
                            parent.parent.message.getPushId(),
                            jobUUID.toString(),
                            parent.displayTimeMillis));
        }
    }
}
