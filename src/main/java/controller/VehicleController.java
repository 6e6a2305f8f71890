/*
 * View model that runs vehicle API requests off the main thread and delivers their results on the
 * Android main thread. Each request method places the ApiService call inside Single.fromCallable,
 * so the call only happens on subscription. It then flattens the returned Single through an
 * identity mapper, subscribes on the io scheduler and observes on the main thread. The
 * subscription is registered with addDisposable. The three fetch methods cache the response data
 * in the brands, models and types lists before calling the caller's callback. The update and
 * confirm methods hand the response to handleResponse along with the wrapped callback, and every
 * failure goes to retrieveError.
 */
package controller;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetVehicleBrandsResponse;
import com.norsavio.mobilx.model.GetVehicleModelResponse;
import com.norsavio.mobilx.model.GetVehicleModelsRequest;
import com.norsavio.mobilx.model.GetVehicleTypesResponse;
import com.norsavio.mobilx.model.UpdateVehicleRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleController extends BaseViewModel {
    private final ApiService api;
    /**
     * Lists cached from the last successful fetch. A fetch replaces the whole list rather than
     * appending to it, and the getters return the stored reference itself, so callers share the
     * list object.
     */
    private List brands;
    private List models;
    private List types;

    public VehicleController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        // Starting with empty lists, together with the null checks in the setters, means the
        // getters never return null, even before any fetch completes.
        this.brands = new ArrayList<>();
        this.models = new ArrayList<>();
        this.types = new ArrayList<>();
    }

    public final List<GetVehicleBrandsResponse> getVehicleBrands() {
        return brands;
    }

    public final List<GetVehicleModelResponse> getVehicleModels() {
        return models;
    }

    public final List<GetVehicleTypesResponse> getVehicleTypes() {
        return types;
    }

    /**
     * Called by fetchVehicleBrands with the response data; a null argument throws instead of being
     * stored.
     */
    public final void setBrands(List brands) {
        Intrinsics.checkNotNullParameter(brands, "<set-?>");
        this.brands = brands;
    }

    public final void setVehicleModels(List models) {
        Intrinsics.checkNotNullParameter(models, "<set-?>");
        this.models = models;
    }

    public final void setTypes(List types) {
        Intrinsics.checkNotNullParameter(types, "<set-?>");
        this.types = types;
    }

    public final void updateVehicle(int vehicleId, UpdateVehicleRequest request, Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // The API call and flatMap run on the io scheduler, and the subscriber runs on the main
        // thread. doFinally calls onRequestDone after the success or error lambda returns, or on
        // disposal, so it follows handleResponse.
        addDisposable(Single.fromCallable(() -> api.updateVehicle(vehicleId, request)).flatMap(res -> (SingleSource) UpdateResultMapper.INSTANCE.invoke(res)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // startLoading is called with its default argument
                .doOnSubscribe(disposable -> this.onRetrieveStart(null))
                .doFinally(() -> onRequestDone()).subscribe(res -> {
                    // Assumes the Single emits a BaseResponseModel. The caller's callback is only
                    // handed over in wrapped form, so it runs only if handleResponse invokes it.
                    BaseResponseModel body = (BaseResponseModel) res;
                    handleResponse(body, new UpdateSuccessCallback(handleOnSuccess));
                }, res -> {
                    Throwable error = (Throwable) res;
                    // Exceptions thrown by updateVehicle inside fromCallable, and a failed cast in
                    // the mapper, arrive here. An exception thrown inside the success lambda goes
                    // to the RxJava plugin handler instead.
                    retrieveError(error);
                }));
    }

    public final void confirmVehicle(int vehicleId, Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Same pipeline as updateVehicle, but it calls confirmVehicleUser, which takes no request
        // body.
        addDisposable(Single.fromCallable(() -> api.confirmVehicleUser(vehicleId)).flatMap(res -> (SingleSource) ConfirmResultMapper.INSTANCE.invoke(res)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> this.onRetrieveStart(null))
                .doFinally(() -> onRequestDone()).subscribe(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    handleResponse(body, new ConfirmSuccessCallback(handleOnSuccess));
                }, res -> {
                    Throwable error = (Throwable) res;
                    retrieveError(error);
                }));
    }

    public final void fetchVehicleBrands(Function1<List<GetVehicleBrandsResponse>, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Requests the brands with a fixed argument of 0.
        addDisposable(Single.fromCallable(() -> api.getVehicleBrands(0)).flatMap(res -> (SingleSource) BrandsResultMapper.INSTANCE.invoke(res)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> this.onRetrieveStart(null))
                .doFinally(() -> onRequestDone()).subscribe(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    // Stored before the callback runs, so a callback reading getVehicleBrands sees the
                    // new list. Data that is not a List fails this cast, and the callback does not
                    // run.
                    setBrands((List) body.getData());
                    handleOnSuccess.invoke((List) body.getData());
                }, res -> {
                    Throwable error = (Throwable) res;
                    retrieveError(error);
                }));
    }

    public final void fetchVehicleModels(GetVehicleModelsRequest request, Function1<List<GetVehicleModelResponse>, Unit> handleOnSuccess) {
        // Unlike the other methods, this one does not null-check request or handleOnSuccess. The
        // request fields are read inside fromCallable on the io thread, so a null request reaches
        // retrieveError as a NullPointerException.
        addDisposable(Single.fromCallable(() -> api.getVehicleModels(request.getBrandId(), request.getId())).flatMap(res -> (SingleSource) ModelsResultMapper.INSTANCE.invoke(res)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> this.onRetrieveStart(null))
                .doFinally(() -> onRequestDone()).subscribe(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    setVehicleModels((List) body.getData());
                    handleOnSuccess.invoke((List) body.getData());
                }, res -> {
                    Throwable error = (Throwable) res;
                    retrieveError(error);
                }));
    }

    public final void fetchVehicleTypes(Function1<List<GetVehicleTypesResponse>, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Requests the types with a fixed argument of 0, and caches the result through setTypes
        // before calling the callback.
        addDisposable(Single.fromCallable(() -> api.getVehicleTypes(0)).flatMap(res -> (SingleSource) TypesResultMapper.INSTANCE.invoke(res)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> this.onRetrieveStart(null))
                .doFinally(() -> onRequestDone()).subscribe(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    setTypes((List) body.getData());
                    handleOnSuccess.invoke((List) body.getData());
                }, res -> {
                    Throwable error = (Throwable) res;
                    retrieveError(error);
                }));
    }
}
