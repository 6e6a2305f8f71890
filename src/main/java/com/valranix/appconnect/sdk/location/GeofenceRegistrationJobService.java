/*
 * WorkManager worker that registers the geofences near a given coordinate. The constructor binds
 * it to the SDK instance named in its input data, and startWork reads the coordinates, builds the
 * geofence PendingIntent and asks the server for nearby geofences. GeofenceRegistrationCallBack
 * passes the result to onGeofencesReceived, which hands it to the location manager; the success or
 * failure callback then completes the work. The logger, latitude and longitude fields are shared
 * with those callbacks.
 */
package com.valranix.appconnect.sdk.location;

import android.app.PendingIntent;
import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.R;
import com.valranix.appconnect.sdk.network.AppConnectServiceProvider;
import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;
import com.valranix.appconnect.sdk.util.AppConnectResourceRepository;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.Logger;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class GeofenceRegistrationJobService extends ListenableWorker {

    public static final String UNIQUE_WORK_NAME = "GeofenceRegistrationJobService";

    public static final String KEY_LOCATION_LAT = "fence.location.lat";

    public static final String KEY_LOCATION_LONG = "fence.location.long";

    Logger logger;

    private AppConnectConfig config;

    private PendingIntent geofencePendingIntent;

    /**
     * Set in startWork and read by the callbacks for their log messages.
     */
    double latitude;

    double longitude;

    private boolean initialized = false;

    /**
     * Builds the input for this worker; for example, 48.85 and 2.35 are stored under the lat and
     * long keys that startWork reads back.
     */
    static Data buildLocationInputData(double latitude, double longitude) {
        return new Data.Builder()
                .putDouble(KEY_LOCATION_LAT, latitude)
                .putDouble(KEY_LOCATION_LONG, longitude)
                .build();
    }

    static void fetchNearbyGeofences(final GeofenceRegistrationJobService gJService,
                                     final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        // The number of geofences requested comes from an integer resource. The callback completes
        // the future, so this method returns as soon as the call is queued.
        AppConnectServiceProvider.getInstance(gJService.config, gJService.logger)
                .getGeofencingService()
                .getNearbyGeofences(gJService.latitude, gJService.longitude,
                        AppConnectResourceRepository.getInstance()
                                .getInteger(R.integer.appConnect_geofences_size_per_location_change)

                ).enqueue(new GeofenceRegistrationCallBack(gJService, gJService.logger, completer));
    }

    static void onGeofencesReceived(final GeofenceRegistrationJobService gJService,
                                    final List<AppConnectGeofence> geofences,
                                    final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        // An empty or missing list is a normal outcome: the work ends with success and nothing is
        // passed to the location manager.
        if (CollectionUtil.isEmpty(geofences)) {
            gJService.logger.verbose("AppConnect received no geofences for coordinates "
                    + gJService.latitude + "-" + gJService.longitude);
            completer.set(ListenableWorker.Result.success());

            return;
        }

        gJService.logger.verbose("AppConnect received the following geofences for coordinates "
                + gJService.latitude + "-" + gJService.longitude + "\n" + geofences);

        // The geofences are registered with this run's PendingIntent, and the work ends only when
        // one of the two callbacks fires.
        AppConnectLocationManager.getInstance().addGeofences(
                geofences,
                gJService.geofencePendingIntent,
                new GeofenceRegistrationSuccessCallback(gJService, geofences, completer),
                new GeofenceRegistrationFailureCallback(gJService, completer)
        );
    }

    public GeofenceRegistrationJobService(Context context,
                                          WorkerParameters workerParams) {
        super(context, workerParams);

        final String instanceId =
                workerParams.getInputData().getString(
                        "WorkManagerJobScheduler.APPCONNECT_INSTANCE_ID");

        final AppConnect connect = AppConnectHolder.getInstance(instanceId);

        // If no SDK instance is registered under the id, the fields stay unset and startWork
        // returns a future that has already succeeded.
        if (connect != null) {
            config = connect.getConfig();
            logger = connect.getLogger();
            initialized = true;
        }
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        if (!initialized) {
            return CallbackToFutureAdapter.getFuture(new DisabledRegistrationCompleter());
        }
        logger.verbose("Geofence registration job service started.");
        final Data inputData = getInputData();

        // A missing coordinate defaults to 0, so such a job queries around latitude 0, longitude
        // 0.
        latitude = inputData.getDouble(KEY_LOCATION_LAT, 0);
        longitude = inputData.getDouble(KEY_LOCATION_LONG, 0);

        // Built from the configured instance id before the request is made, so onGeofencesReceived
        // can pass it on.
        geofencePendingIntent = PendingIntentFactory.createPendingIntent(config.getInstanceId());
        return CallbackToFutureAdapter.getFuture(completer -> {
            fetchNearbyGeofences(GeofenceRegistrationJobService.this, completer);
            // The returned string only labels the future.
            return "GeoFence Registration job service";
        });
    }
}
