/*
 * Connects the database's job lookup to stale-job cleanup. It holds the manager and the message
 * list given at construction. When the stored jobs arrive, it passes all three to
 * ActionBasedNotificationManager.removeStaleJobs.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

final class StaleJobsCallback implements Callback<List<ActionBasedJobInfo>> {

    private final ActionBasedNotificationManager manager;
    private final List<ActionBasedMessage> currentMessages;

    StaleJobsCallback(final ActionBasedNotificationManager manager,
                      final List<ActionBasedMessage> messages) {
        this.manager = manager;
        // The list is stored as passed, not copied, so removeStaleJobs sees it as it stands when
        // onComplete runs.
        this.currentMessages = messages;
    }

    @Override
    public void onComplete(final List<ActionBasedJobInfo> scheduledJobs) {
        ActionBasedNotificationManager.removeStaleJobs(manager, currentMessages, scheduledJobs);
    }
}
