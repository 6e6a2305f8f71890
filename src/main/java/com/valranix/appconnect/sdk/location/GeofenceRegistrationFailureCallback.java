/*
 * Failure callback for adding geofences: it logs the exception and fails the registration work, so
 * WorkManager does not rerun it.
 */
package com.valranix.appconnect.sdk.location;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.valranix.appconnect.sdk.util.Callback;

final class GeofenceRegistrationFailureCallback implements Callback<Exception> {
    final GeofenceRegistrationJobService service;
    final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;

    GeofenceRegistrationFailureCallback(GeofenceRegistrationJobService service,
                                        CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        this.service = service;
        this.completer = completer;
    }

    @Override
    public final void onComplete(final Exception result) {
        // Expects a non-null exception, because toString is called on it before the work is
        // failed.
        service.logger.error(
                "Geofences couldn't been added. Failed with exception " + result.toString());
        this.completer.set(ListenableWorker.Result.failure());
    }
}
