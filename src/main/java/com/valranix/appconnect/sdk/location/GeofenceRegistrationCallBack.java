/*
 * Network callback for the nearby-geofences request made by GeofenceRegistrationJobService. Either
 * kind of error logs the coordinates held by the worker and fails the work. A successful response
 * is handed to the worker's onGeofencesReceived, which then completes the future.
 */
package com.valranix.appconnect.sdk.location;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.callbacks.AppConnectCallBack;
import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;
import com.valranix.appconnect.sdk.network.push.NearbyGeofencesResponseModel;
import com.valranix.appconnect.sdk.util.Logger;

final class GeofenceRegistrationCallBack extends AppConnectCallBack {
    final GeofenceRegistrationJobService service;
    final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;

    GeofenceRegistrationCallBack(GeofenceRegistrationJobService service, Logger logger,
                                 CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        super(logger);
        this.service = service;
        this.completer = completer;
    }

    @Override
    protected final void onErrorResponse(final AppConnectError appConnectError) {
        service.logger.error("Could not fetch new geofences for coordinates : "
                + service.latitude + "-" + service.longitude, appConnectError);
        // Failure rather than retry, so WorkManager does not rerun this work after an error
        // response.
        completer.set(ListenableWorker.Result.failure());
    }

    @Override
    protected final void onErrorResponse(final AppConnectRetrofitError appConnectRetrofitError) {
        service.logger.error("Could not fetch new geofences for coordinates : "
                + service.latitude + "-" + service.longitude, appConnectRetrofitError);
        // The Retrofit-level error is treated the same way: it is logged with the coordinates and
        // the work fails.
        completer.set(ListenableWorker.Result.failure());
    }

    @Override
    protected final void onResponse(final BaseResponseModel baseResponseModel) {
        // The cast assumes the call was made through getNearbyGeofences; any other response model
        // reaching this method would throw ClassCastException.
        final NearbyGeofencesResponseModel geofences = (NearbyGeofencesResponseModel)
                baseResponseModel;

        service.logger.verbose("Nearby geofences fetched successfully");
        // The completer is passed on rather than set here, because adding geofences finishes later
        // in its own callbacks.
        GeofenceRegistrationJobService.onGeofencesReceived(
                service, geofences.getNearbyGeofences(), completer);
    }
}
