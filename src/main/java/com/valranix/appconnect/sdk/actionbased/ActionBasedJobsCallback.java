package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Given the jobs already recorded for a push, tells the schedule callback whether the planned
 * display time clashes with one of them (true skips scheduling).
 */
final class ActionBasedJobsCallback implements Callback<List<ActionBasedJobInfo>> {

    private final ActionBasedScheduler scheduler;

    private final ActionBasedDisplayScheduleCallback scheduleCallback;

    private final ActionBasedMessage message;

    private final long plannedTime;

    ActionBasedJobsCallback(final ActionBasedScheduler scheduler,
                            final ActionBasedDisplayScheduleCallback scheduleCallback,
                            final ActionBasedMessage message,
                            final long plannedTime) {
        this.scheduler = scheduler;
        this.scheduleCallback = scheduleCallback;
        this.message = message;
        this.plannedTime = plannedTime;
    }

    @Override
    public void onComplete(final List<ActionBasedJobInfo> jobs) {
        final List<ActionBasedJobInfo> sentJobs = jobs == null ? new ArrayList<ActionBasedJobInfo>() : jobs;
        scheduleCallback.onComplete(ActionBasedScheduler.isClashingWithExisting(scheduler, message, sentJobs, plannedTime));
    }
}
