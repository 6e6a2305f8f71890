/*
 * Resolver used when the transition worker found no SDK instance. It completes the future at once
 * with success, so WorkManager will not rerun the work, and it returns a label for the future.
 */
package com.valranix.appconnect.sdk.location;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

final class DisabledTransitionCompleter implements CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        completer.set(ListenableWorker.Result.success());
        return "GeoFence transition job service";
    }
}
