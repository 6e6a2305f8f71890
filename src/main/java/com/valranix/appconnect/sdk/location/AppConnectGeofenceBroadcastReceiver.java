/*
 * Receives geofence broadcasts and asks the location manager to turn each intent into a
 * transition. It then schedules a GeofenceTransitionJobService job for that transition on the
 * scheduler of the SDK instance named in the intent. Broadcasts with no instance id, or with no
 * detectable transition, are logged and dropped.
 */
package com.valranix.appconnect.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;

import com.valranix.appconnect.sdk.scheduler.AppConnectJobSchedulerProvider;
import com.valranix.appconnect.sdk.scheduler.Job;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.Arrays;

public class AppConnectGeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final Logger logger = new ConnectLog("GeofenceBroadcastReceiver");
        logger.verbose("GeofenceBroadcastReceiver#onReceive triggered.");

        // The instance id selects which SDK instance's job scheduler runs the work; without it
        // there is no scheduler to use, so the broadcast is ignored.
        final String instanceId =
                intent.getStringExtra("a442eeaee40a9063498b61d91cb95f024214f549");

        if (instanceId == null) {
            logger.error("AppConnectGeofenceBroadcastReceiver#onReceive, "
                    + "could not retrieve instanceId. Skipping");
            return;
        }

        final AppConnectGeofenceTransition transition = AppConnectLocationManager.getInstance()
                .onGeofenceTransition(intent);

        // A null result means the intent held no geofence transition, so nothing is scheduled.
        if (transition == null) {
            logger.verbose("GeofenceBroadcastReceiver#onReceive no transition detected");
            return;
        }

        logger.verbose("GeofenceBroadcastReceiver#onReceive() Scheduling a GeofenceTransitionJobService job. request " +
                "ids = " + Arrays.toString(transition.getGeofenceIds()));

        // The transition type and ids go into the job's input data. The fixed unique name with
        // REPLACE means a newer transition replaces any queued or running job of that name instead
        // of adding a second one.
        final Job job = new Job.Builder()
                .setService(GeofenceTransitionJobService.class)
                .setExtras(GeofenceTransitionJobService.buildTransitionInputData(transition))
                .setUniqueWorkName("GeofenceTransitionJobService")
                .setExistingWorkPolicy(ExistingWorkPolicy.REPLACE)
                .setConstraints(2)
                .build();

        AppConnectJobSchedulerProvider.getJobScheduler(instanceId).schedule(job, null);
    }
}
