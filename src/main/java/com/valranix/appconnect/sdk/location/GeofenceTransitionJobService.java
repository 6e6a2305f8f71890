/*
 * WorkManager worker that reports a geofence transition to the server. The geofence receiver packs
 * the transition type and ids into input data with buildTransitionInputData, and startWork unpacks
 * them and sends one push-event request per geofence id. The work completes when completedRequests
 * holds as many set bits as there were ids, and each request gets a GeofenceEventsCallback
 * carrying its index and the shared completer. A worker with no SDK instance, or a job with no
 * transition type, ends at once.
 */
package com.valranix.appconnect.sdk.location;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.network.AppConnectServiceProvider;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.BitSet;

public class GeofenceTransitionJobService extends ListenableWorker {

    static final CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();

    AppConnectConfig config;

    /**
     * One bit per request index; completeIfDone compares the number of set bits with
     * totalRequests.
     */
    BitSet completedRequests;

    int totalRequests;

    private AppConnectDeviceManager deviceManager;

    private Logger logger;

    private static final String KEY_GEOFENCE_TRANSITION_TYPE = "fence.transition.type";

    private static final String KEY_GEOFENCE_TRANSITION_IDS = "fence.transition.ids";

    /**
     * Ids are joined with this separator, so an id that itself contains it would be split apart
     * when read back.
     */
    private static final String ID_DELIMITER = "-;-";

    private boolean initialized = false;

    static Data buildTransitionInputData(final AppConnectGeofenceTransition transition) {
        final Data.Builder inputDataBuilder = new Data.Builder();
        inputDataBuilder.putString(KEY_GEOFENCE_TRANSITION_TYPE, transition.getTransition());

        final StringBuilder idsBuilder = new StringBuilder();
        // Each id is followed by the separator, so ids a and b give a-;-b-;-. The trailing
        // separator does no harm, because split drops trailing empty strings.
        for (String id : transition.getGeofenceIds()) {
            idsBuilder.append(id).append(ID_DELIMITER);
        }

        inputDataBuilder.putString(KEY_GEOFENCE_TRANSITION_IDS, idsBuilder.toString());
        return inputDataBuilder.build();
    }

    static void requestPushEvents(final GeofenceTransitionJobService gJService,
                                  final String transition,
                                  final String[] geofenceIds,
                                  final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer,
                                  final Logger logger) {

        // All requests are enqueued at once without waiting for each other, and each callback
        // receives its index into geofenceIds.
        for (int index = 0; index < geofenceIds.length; index++) {

            final AppConnectGeofenceService geofenceService =
                    AppConnectServiceProvider.getInstance(gJService.config, logger)
                            .getGeofencingService();

            // The device id and the language are read from the device manager for each request.
            geofenceService.getPushEventForGeofence(
                    geofenceIds[index],
                    gJService.deviceManager.getDevice().getDeviceId(),
                    transition,
                    gJService.deviceManager.getLanguage()

            ).enqueue(
                    new GeofenceEventsCallback(
                            gJService, logger, logger, transition, index, completer)
            );
        }
    }

    /**
     * The work completes only when the number of set bits equals the number of requests. With
     * no requests, both are 0 and the work completes.
     */
    static void completeIfDone(
            final GeofenceTransitionJobService gGJService,
            final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        if (gGJService.completedRequests.cardinality()
                == gGJService.totalRequests) {
            completer.set(ListenableWorker.Result.success());
        }
    }

    public GeofenceTransitionJobService(final Context context,
                                        final WorkerParameters workerParams) {
        super(context, workerParams);

        final String instanceId =
                workerParams.getInputData().getString(
                        "WorkManagerJobScheduler.APPCONNECT_INSTANCE_ID");

        final AppConnect connect = AppConnectHolder.getInstance(instanceId);

        // If no SDK instance is registered under the id, the fields stay unset and startWork
        // returns a future that has already succeeded.
        if (connect != null) {
            config = connect.getConfig();
            deviceManager = connect.getCoreClient().getDeviceManager();
            logger = connect.getLogger();
            initialized = true;
        }
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        if (!initialized) {
            return CallbackToFutureAdapter.getFuture(new DisabledTransitionCompleter());
        }
        logger.verbose("Geofence transition job service started.");
        final Data inputData = getInputData();

        String transitionType = inputData.getString(KEY_GEOFENCE_TRANSITION_TYPE);
        String idString = inputData.getString(KEY_GEOFENCE_TRANSITION_IDS);

        final String[] ids;

        // A missing or empty id string gives zero ids; splitting an empty string would instead
        // give one empty id.
        if (TextUtils.isEmpty(idString)) {
            ids = new String[0];
        } else {
            ids = idString.split(ID_DELIMITER);
        }

        // Both fields are set before the future is created, so callbacks that arrive later find
        // them ready.
        completedRequests = new BitSet(ids.length);
        totalRequests = ids.length;

        return CallbackToFutureAdapter.getFuture(completer -> {
            if (transitionType == null) {
                logger.error(
                        "Geofence transition could not be retrieved, skipping."
                );
                // A missing transition type fails the work even when ids are present, and no
                // request is sent.
                completer.set(ListenableWorker.Result.failure());
            } else {
                requestPushEvents(GeofenceTransitionJobService.this, transitionType, ids, completer, logger);
                // With no ids the loop sends nothing and no callback will arrive, so completion is
                // checked here: 0 set bits equals 0 requests, and the work succeeds.
                if (ids.length == 0) {
                    completeIfDone(GeofenceTransitionJobService.this, completer);
                }
            }
            return "GeoFence transition job service";
        });
    }
}
