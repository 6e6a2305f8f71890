/*
 * WorkManager worker that shows one scheduled action based push. Its constructor reads the
 * notification id and the SDK instance id from the work input data. doWork looks up the AppConnect
 * instance for that id and asks its action based client to display the push, passing this work
 * request's id as a string.
 */
package com.valranix.appconnect.sdk.actionbased;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;

public class AppConnectActionBasedNotificationDisplayerJob extends Worker {

    private final String notificationId;

    private final String instanceId;

    public AppConnectActionBasedNotificationDisplayerJob(final Context context,
                                                         final WorkerParameters workerParams) {
        super(context, workerParams);

        final Data inputData = workerParams.getInputData();

        notificationId = inputData.getString("notificationId");
        instanceId = inputData.getString("WorkManagerJobScheduler.APPCONNECT_INSTANCE_ID");
    }

    @Override
    public ListenableWorker.Result doWork() {
        final AppConnect appConnect = AppConnectHolder.getInstance(instanceId);

        // When no instance is registered for the id, the work still reports success, so
        // WorkManager does not retry it.
        if (appConnect == null) {
            return ListenableWorker.Result.success();
        }

        final ActionBasedNotificationClient actionBasedNotificationManager =
                appConnect.getActionBasedNotificationClient();

        actionBasedNotificationManager.displayPushMessage(
                notificationId,
                getId().toString()
        );

        return ListenableWorker.Result.success();
    }

    /**
     * Only the notification id is put here; this method does not set the instance id key that the
     * constructor reads.
     */
    static Data buildInputData(final String notificationId) {
        return new Data.Builder()
                .putString("notificationId", notificationId)
                .build();
    }
}
