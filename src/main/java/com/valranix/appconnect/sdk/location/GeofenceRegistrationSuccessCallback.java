/*
 * Success callback for adding geofences: it logs the geofences that were added and completes the
 * registration work with success.
 */
package com.valranix.appconnect.sdk.location;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

final class GeofenceRegistrationSuccessCallback implements Callback<Void> {
    final GeofenceRegistrationJobService service;
    final List<AppConnectGeofence> geofences;
    final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;

    /**
     * The list is held only to name it in the log message; the completer belongs to the worker's
     * future.
     */
    GeofenceRegistrationSuccessCallback(GeofenceRegistrationJobService service,
                                        List<AppConnectGeofence> geofences,
                                        CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        this.service = service;
        this.geofences = geofences;
        this.completer = completer;
    }

    @Override
    public final void onComplete(final Void result) {
        service.logger.debug("Following geofences has been successfully added: " + geofences);
        completer.set(ListenableWorker.Result.success());
    }
}
