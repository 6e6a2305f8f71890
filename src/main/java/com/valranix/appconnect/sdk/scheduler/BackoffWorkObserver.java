/*
 * Watches one WorkManager work by its id for the scheduler and removes that id from the
 * scheduler's pendingBackoffTimes map once the work is finished or its info is null, then detaches
 * itself. The scheduler posts it to a main-thread Handler because LiveData.observeForever must be
 * called on the main thread.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.valranix.appconnect.sdk.internal.LogMessageBuilder;

import java.util.UUID;

final class BackoffWorkObserver implements Runnable {

    final UUID workId;
    final WorkManagerJobScheduler scheduler;

    BackoffWorkObserver(WorkManagerJobScheduler scheduler,
                        UUID workId) {
        this.scheduler = scheduler;
        this.workId = workId;
    }

    @Override
    public void run() {
        final LiveData<WorkInfo> workInfoLiveData =
                scheduler.workManager.getWorkInfoByIdLiveData(workId);

        final LiveData<WorkInfo> liveData = workInfoLiveData;

        // observeForever has no lifecycle owner, so the observer stays registered until one of the
        // removeObserver calls below runs.
        workInfoLiveData.observeForever(new Observer<WorkInfo>() {

            @Override
            public void onChanged(WorkInfo workInfo) {
                if (workInfo == null) {

                    scheduler.logger.debug(LogMessageBuilder.create(
                            "Backoff work with id ")
                            .append(workId)
                            .append(" work info is null")
                            .toString()
                    );

                    // When the info is null, the entry is dropped and the observer detached at
                    // once, so neither the map entry nor the observer is left waiting on a work
                    // that reports no state.
                    scheduler.pendingBackoffTimes.remove(workId);
                    liveData.removeObserver(this);
                    return;
                }

                WorkInfo.State state = workInfo.getState();

                scheduler.logger.verbose(LogMessageBuilder.create(
                        "Backoff work with id ")
                        .append(workId)
                        .append(" is ")
                        .append(state)
                        .toString()
                );

                // Stop tracking once the work is finished.
                if (state.isFinished()) {
                    scheduler.pendingBackoffTimes.remove(workId);
                    liveData.removeObserver(this);
                }
            }
        });
    }
}
