/*
 * Creates a vehicle through the API for one customer code and passes the outcome to the base view
 * model's response and error handlers. submitVehicle builds a deferred Single, so createVehicle is
 * called only once the Single is subscribed, and that happens on the io scheduler. Results come
 * back on the main thread. The base class's start and done hooks wrap the request, and the
 * subscription is passed to setDisposable.
 */
package viewmodel;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

/**
 * View model of the vehicle registration summary: creates the vehicle with its drivers.
 */
public final class SummaryViewModel extends BaseViewModel {
    /**
     * Kept here as well as passed to the base constructor, because submitVehicle calls
     * createVehicle on it directly.
     */
    private final ApiService api;

    public SummaryViewModel(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * Calls Fleets/CreateVehicle for the company; handleOnSuccess runs only for a successful
     * response, a failed one goes to the base error event.
     */
    public final void submitVehicle(String customerCode, CreateVehicleRequest request, Function0<Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Single.defer means api.createVehicle is invoked at subscription on the io thread, not on
        // the caller's thread. doOnSubscribe calls onRetrieveStart before the request, and
        // doFinally calls onRequestDone after success, error or disposal, so every start is paired
        // with a done.
        setDisposable(Single.defer(() -> api.createVehicle(customerCode, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRetrieveStart(null))
                .doFinally(() -> onRequestDone())
                .subscribe(response -> handleResponse((BaseResponseModel) response, handleOnSuccess),
                        error -> handleError(error)));
    }
}
