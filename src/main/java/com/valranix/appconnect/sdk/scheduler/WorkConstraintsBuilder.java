/*
 * Translates the job's integer constraint flags into WorkManager Constraints. Each array element
 * is matched on its own, and a null array yields empty constraints.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import com.valranix.appconnect.sdk.util.BuildInfoProvider;

final class WorkConstraintsBuilder {

    private final Job job;
    private final BuildInfoProvider buildInfoProvider;

    WorkConstraintsBuilder(Job job,
                           BuildInfoProvider buildInfoProvider) {
        this.job = job;
        this.buildInfoProvider = buildInfoProvider;
    }

    final Constraints buildConstraints() {
        final Constraints.Builder builder = new Constraints.Builder();

        final int[] constraints = job.getConstraints();

        if (constraints != null) {
            // Maps the job's constraint flags; flag 8 is applied on API 23 and above only
            for (int constraint : constraints) {
                // Flags are applied in array order, so when both 1 and 2 are present, the later
                // one sets the network type: {1, 2} gives CONNECTED and {2, 1} gives UNMETERED.
                // Values with no case are ignored.
                switch (constraint) {
                    case 1:
                        builder.setRequiredNetworkType(NetworkType.UNMETERED);
                        break;
                    case 2:
                        builder.setRequiredNetworkType(NetworkType.CONNECTED);
                        break;
                    case 4:
                        builder.setRequiresCharging(true);
                        break;
                    case 8:
                        if (buildInfoProvider.isAtLeastApi23()) {
                            builder.setRequiresDeviceIdle(true);
                        }
                        break;
                }
            }
        }

        return builder.build();
    }
}
