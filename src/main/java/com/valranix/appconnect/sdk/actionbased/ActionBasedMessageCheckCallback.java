/*
 * Step of scheduling an action based push that receives whether the message has reached its
 * maximum send count. If it has not, the step computes the delay with the client's scheduler. It
 * drops the message on the Long.MIN_VALUE sentinel or when isMessageDue rejects the resulting
 * display time. Otherwise it fetches the jobs already stored for the push id and passes them to an
 * ActionBasedJobsCallback, together with a display-schedule callback bound to this object, the
 * delay and the display time.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.util.Callback;

final class ActionBasedMessageCheckCallback implements Callback<Boolean> {

    final ActionBasedNotificationManager client;

    final ActionBasedMessage message;

    ActionBasedMessageCheckCallback(final ActionBasedNotificationManager client, final ActionBasedMessage message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public final void onComplete(final Boolean reachedMaxSendCount) {
        // The flag is unboxed, so a null argument cannot be handled here.
        if (reachedMaxSendCount) {
            client.log.error(LogMessageBuilder.create(
                    "Skipping message due to max display count.")
                    .append(message.getPushId())
                    .toString());
            return;
        }

        // Calculate delay until display
        final long delayMillis = client.contentBuilder.computeDelay(client.timeProvider, message);
        // computeDelay returns Long.MIN_VALUE when a fixed delivery time has already passed today.
        if (delayMillis == Long.MIN_VALUE) {
            client.log.error(LogMessageBuilder.create("Delay is invalid. Skipping push: ")
                    .append(message.getPushId())
                    .append(" delay: ")
                    .append(delayMillis)
                    .toString());
            return;
        }

        // Display time is absolute: with the current time at 10,000 ms and a delay of 5,000 ms,
        // the message is judged due, and later recorded, for 15,000 ms.
        final long displayTimeMillis = client.timeProvider.getTimeInMillis() + delayMillis;
        if (!ActionBasedNotificationManager.isMessageDue(client, message, displayTimeMillis)) {
            client.log.debug("Action based message is not active. Skipping");
            return;
        }

        final ActionBasedScheduler contentBuilder = client.contentBuilder;
        final ActionBasedNotificationDBI db = client.db;
        final ActionBasedMessage message = this.message;
        final ActionBasedDisplayScheduleCallback scheduleCallback =
                new ActionBasedDisplayScheduleCallback(this, delayMillis, displayTimeMillis);

        final ActionBasedJobsCallback actionBasedCheckCallback =
                new ActionBasedJobsCallback(contentBuilder,
                        scheduleCallback,
                        message,
                        displayTimeMillis);
        db.getJobs(message.getPushId(), actionBasedCheckCallback);
    }
}
