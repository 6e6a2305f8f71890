package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Given the jobs already recorded for a push, tells the check callback whether the push reached
 * its maximum send count.
 */
final class ExistingJobsCallback implements Callback<List<ActionBasedJobInfo>> {

    private final ActionBasedScheduler scheduler;

    private final ActionBasedMessageCheckCallback checkCallback;

    private final ActionBasedMessage message;

    ExistingJobsCallback(final ActionBasedScheduler scheduler,
                         final ActionBasedMessageCheckCallback checkCallback,
                         final ActionBasedMessage message) {
        this.scheduler = scheduler;
        this.checkCallback = checkCallback;
        this.message = message;
    }

    @Override
    public void onComplete(final List<ActionBasedJobInfo> jobs) {
        final List<ActionBasedJobInfo> sentJobs = jobs == null ? new ArrayList<ActionBasedJobInfo>() : jobs;
        checkCallback.onComplete(ActionBasedScheduler.hasReachedMaxSendCount(scheduler, message, sentJobs));
    }
}
