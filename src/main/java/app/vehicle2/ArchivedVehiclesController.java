/*
 * Fetches a customer's archived vehicles and un-archives one vehicle, each as a single request
 * that runs the API call on the io scheduler and delivers on the Android main thread. Both methods
 * share one pipeline: onRetrieveStart on subscribe, onRequestDone after success or error,
 * handleResponse with a delivery object on success, handleError on failure, and setDisposable on
 * the resulting subscription.
 */
package app.vehicle2;

import android.content.SharedPreferences;

import io.reactivex.schedulers.Schedulers;

import api.ApiService;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.base.BaseViewModel;

public final class ArchivedVehiclesController extends BaseViewModel {
    private final ApiService api;

    public ArchivedVehiclesController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    public final void getArchivedVehicles(final String customerCode, final boolean computeDetails, final Function1 handleOnSuccess) {
        // Calls the static ApiService.getVehiclesWithDefaults with this controller's api, the
        // customer code, null, the computeDetails flag, the fixed 2 and null. The returned value
        // must be a Single, since the flatMap casts it.
        Disposable disposable = Single.fromCallable(() -> ApiService.getVehiclesWithDefaults(api, customerCode, null, computeDetails, 2, null))
                .flatMap(res -> ArchivedIdentity.INSTANCE.invoke((Single) res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // shows the loading state with its default argument
                .doOnSubscribe(subscription -> ArchivedVehiclesController.this.onRetrieveStart(null))
                .doFinally(() -> ArchivedVehiclesController.this.onRequestDone())
                .subscribe(baseResponseModel -> ArchivedVehiclesController.this.handleResponse((BaseResponseModel) baseResponseModel,
                                new ArchivedDataDelivery(handleOnSuccess, (BaseResponseModel) baseResponseModel)),
                        th -> ArchivedVehiclesController.this.handleError((Throwable) th));
        setDisposable(disposable);
    }

    /**
     * Sends the customer code and vehicle id to api.setUnArchive. On success, handleResponse is
     * given an UnArchiveDataDelivery, which calls handleOnSuccess with no arguments instead of
     * passing any response data.
     */
    public final void setUnArchive(final String customerCode, final int id, final Function0 handleOnSuccess) {
        Disposable disposable = Single.fromCallable(() -> api.setUnArchive(customerCode, id))
                .flatMap(res -> UnArchiveIdentity.INSTANCE.invoke((Single) res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // shows the loading state with its default argument
                .doOnSubscribe(subscription -> ArchivedVehiclesController.this.onRetrieveStart(null))
                .doFinally(() -> ArchivedVehiclesController.this.onRequestDone())
                .subscribe(baseResponseModel -> ArchivedVehiclesController.this.handleResponse((BaseResponseModel) baseResponseModel,
                                new UnArchiveDataDelivery(handleOnSuccess)),
                        th -> ArchivedVehiclesController.this.handleError((Throwable) th));
        setDisposable(disposable);
    }
}
