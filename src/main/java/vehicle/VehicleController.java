/*
 * Runs the vehicle-related API calls and caches the brand, model and type lists they return. Each
 * load or update method builds the same RxJava pipeline: the ApiService call runs inside
 * fromCallable on the io scheduler, the Single it returns is flattened through a pass-through
 * function, results arrive on the Android main thread, onRetrieveStart signals the start at
 * subscription and hideLoading runs when the request ends. Successes go to a per-call receiver,
 * failures to handleError, and each subscription is passed to setDisposable. loadBrands,
 * loadModels and loadVehicleTypes replace their cached list before calling back; the other three
 * methods cache nothing.
 */
package vehicle;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetVehicleModelsRequest;
import com.norsavio.mobilx.model.UpdateVehicleRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.schedulers.Schedulers;

public final class VehicleController extends BaseViewModel {
    /**
     * Kept for the request lambdas, which call it when each Single is subscribed.
     */
    private final ApiService api;
    /**
     * Each cached list is only ever replaced whole through its setter, never edited here; a getter
     * returns the current instance, so a caller holding an older list does not see a later load.
     */
    private List brands;
    private List models;
    private List types;

    public VehicleController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
        super(api, sharedPreferences, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        // Starting with empty lists means the getters return a non-null list even before any load
        // finishes.
        this.brands = new ArrayList();
        this.models = new ArrayList();
        this.types = new ArrayList();
    }

    /**
     * Returns the cached types, an empty list until the first successful loadVehicleTypes.
     */
    public final List getVehicleTypes() {
        return this.types;
    }

    /**
     * Fetches vehicle types, stores them as types, then calls handleOnSuccess with the same
     * payload.
     */
    public final void loadVehicleTypes(final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // fromCallable defers the API call until subscription and, with subscribeOn, runs it on
        // the io scheduler; the Single it returns is flattened unchanged and observeOn moves
        // delivery to the main thread.
        Single request = Single.fromCallable(() -> this.api.getVehicleTypes(0))
                .flatMap(res -> (SingleSource) TypesPassThrough.INSTANCE.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Defined inside the method, like the other helpers below, so it can reach this
        // controller; it ignores the Disposable and only signals the base class that a retrieval
        // started.
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                VehicleController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingStarter = new LoadingStarter();
        // doOnSubscribe sits below subscribeOn, so onRetrieveStart runs on the calling thread as
        // soon as subscribe is called, before any network work; doFinally runs hideLoading after
        // success, error or disposal, so the indicator is cleared on every outcome.
        Single tracked = request.doOnSubscribe(o -> loadingStarter.invoke(o)).doFinally(() -> hideLoading());
        final class TypesReceiver extends Lambda implements Function1 {
            TypesReceiver() {
                super(1);
            }

            public final void handleTypes(BaseResponseModel baseResponseModel) {
                // Storing before the callback lets handleOnSuccess read getVehicleTypes() and see
                // the new list. The data must be a List, or a ClassCastException is thrown here
                // before the callback runs.
                VehicleController.this.setTypes((List) baseResponseModel.getData());
                // The callback receives the raw payload object, the same instance now held in
                // types.
                handleOnSuccess.invoke(baseResponseModel.getData());
            }

            @Override
            public Object invoke(Object o) {
                handleTypes((BaseResponseModel) o);
                return Unit.INSTANCE;
            }
        }
        Function1 typesReceiver = new TypesReceiver();
        // Adapts the Kotlin function to RxJava's Consumer; an exception thrown by this success
        // handler, such as a failed cast above, goes to RxJavaPlugins.onError and not to
        // handleError.
        Consumer onSuccess = o -> typesReceiver.invoke(o);
        // Each method declares its own identical copy of this class; it passes any failure of the
        // API call or the flattened Single to the base class's handleError.
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The cast makes this call bind to the Throwable overload below rather than
                // recurse into this method.
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                VehicleController.this.handleError(th);
            }

            ErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ErrorHandler();
        // The Disposable from subscribe is handed to the base class through setDisposable; this
        // controller keeps no other reference to the request.
        setDisposable(tracked.subscribe(onSuccess, o -> errorHandler.invoke(o)));
    }

    /**
     * Each setter swaps in the given list by reference and rejects null through the Kotlin
     * parameter check, which throws before the field changes.
     */
    public final void setBrands(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.brands = list;
    }

    public final void setModels(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.models = list;
    }

    public final void setTypes(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.types = list;
    }

    /**
     * Sends the update for vehicleId; on success the response and handleOnSuccess, wrapped as a
     * SuccessRunnable, go to the base class's handleResponse instead of being called here.
     */
    public final void updateVehicle(int vehicleId, UpdateVehicleRequest updateVehicleRequest, final Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(updateVehicleRequest, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // vehicleId and the request object are captured by the lambda and only read when the call
        // runs on the io thread.
        Single request = Single.fromCallable(() -> this.api.updateVehicle(vehicleId, updateVehicleRequest))
                .flatMap(res -> (SingleSource) UpdatePassThrough.INSTANCE.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                VehicleController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingStarter = new LoadingStarter();
        // Same start and finish signals as loadVehicleTypes: onRetrieveStart at subscription,
        // hideLoading on any outcome.
        Single tracked = request.doOnSubscribe(o -> loadingStarter.invoke(o)).doFinally(() -> hideLoading());
        final class UpdateReceiver extends Lambda implements Function1 {
            UpdateReceiver() {
                super(1);
            }

            public final void handleUpdate(BaseResponseModel baseResponseModel) {
                // Nothing is cached; whether handleOnSuccess runs is left to handleResponse, which
                // receives it only through the SuccessRunnable wrapper.
                VehicleController.this.handleResponse(baseResponseModel, new SuccessRunnable(handleOnSuccess));
            }

            @Override
            public Object invoke(Object o) {
                handleUpdate((BaseResponseModel) o);
                return Unit.INSTANCE;
            }
        }
        Function1 updateReceiver = new UpdateReceiver();
        Consumer onSuccess = o -> updateReceiver.invoke(o);
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                VehicleController.this.handleError(th);
            }

            ErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ErrorHandler();
        setDisposable(tracked.subscribe(onSuccess, o -> errorHandler.invoke(o)));
    }

    /**
     * Loads the user's vehicles and passes the payload straight to handleOnSuccess without caching
     * it.
     */
    public final void loadUserVehicles(final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Single request = Single.fromCallable(() -> this.api.getUserVehicles())
                .flatMap(res -> (SingleSource) UserVehiclesPassThrough.INSTANCE.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                VehicleController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingStarter = new LoadingStarter();
        Single tracked = request.doOnSubscribe(o -> loadingStarter.invoke(o)).doFinally(() -> hideLoading());
        // UserVehiclesCallback unwraps getData() from the response model before calling
        // handleOnSuccess.
        Function1 userVehiclesCallback = new UserVehiclesCallback(handleOnSuccess);
        Consumer onSuccess = o -> userVehiclesCallback.invoke(o);
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                VehicleController.this.handleError(th);
            }

            ErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ErrorHandler();
        setDisposable(tracked.subscribe(onSuccess, o -> errorHandler.invoke(o)));
    }

    /**
     * Loads vehicles for customerCode and vehicleId; before the callback sees the list, each user
     * of the first vehicle gets limits derived from that vehicle.
     */
    public final void loadVehicle(String customerCode, int vehicleId, final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // The static helper takes the api instance as its first argument, followed by
        // customerCode, vehicleId and the extra null and constant arguments exactly as written.
        Single request = Single.fromCallable(() -> ApiService.getVehiclesWithDefaults(this.api, customerCode, vehicleId, null, 4, null))
                .flatMap(res -> (SingleSource) VehiclePassThrough.INSTANCE.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                VehicleController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingStarter = new LoadingStarter();
        Single tracked = request.doOnSubscribe(o -> loadingStarter.invoke(o)).doFinally(() -> hideLoading());
        // VehicleUserLimitCallback changes the users of the first vehicle in place, then hands the
        // whole data list to handleOnSuccess.
        Function1 userLimitCallback = new VehicleUserLimitCallback(handleOnSuccess);
        Consumer onSuccess = o -> userLimitCallback.invoke(o);
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                VehicleController.this.handleError(th);
            }

            ErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ErrorHandler();
        setDisposable(tracked.subscribe(onSuccess, o -> errorHandler.invoke(o)));
    }

    public final List getBrands() {
        return this.brands;
    }

    /**
     * Fetches all brands, stores them as brands, then calls handleOnSuccess with the same payload.
     */
    public final void loadBrands(final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Single request = Single.fromCallable(() -> this.api.getVehicleBrands(0))
                .flatMap(res -> (SingleSource) BrandsPassThrough.INSTANCE.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                VehicleController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingStarter = new LoadingStarter();
        Single tracked = request.doOnSubscribe(o -> loadingStarter.invoke(o)).doFinally(() -> hideLoading());
        final class BrandsReceiver extends Lambda implements Function1 {
            BrandsReceiver() {
                super(1);
            }

            public final void handleBrands(BaseResponseModel baseResponseModel) {
                // If the data is null the setter's check throws, and if it is not a List the cast
                // throws; either way brands keeps its old value and the callback is skipped.
                VehicleController.this.setBrands((List) baseResponseModel.getData());
                handleOnSuccess.invoke(baseResponseModel.getData());
            }

            @Override
            public Object invoke(Object o) {
                handleBrands((BaseResponseModel) o);
                return Unit.INSTANCE;
            }
        }
        Function1 brandsReceiver = new BrandsReceiver();
        Consumer onSuccess = o -> brandsReceiver.invoke(o);
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                VehicleController.this.handleError(th);
            }

            ErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ErrorHandler();
        setDisposable(tracked.subscribe(onSuccess, o -> errorHandler.invoke(o)));
    }

    /**
     * Returns the models from the latest successful loadModels, or the initial empty list.
     */
    public final List getModels() {
        return this.models;
    }

    /**
     * Fetches the models for the request's brand id and id, stores them as models, then calls
     * handleOnSuccess with the same payload.
     */
    public final void loadModels(final GetVehicleModelsRequest getVehicleModelsRequest, final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(getVehicleModelsRequest, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Both ids are read from the request object on the io thread when the call runs, not at
        // the moment loadModels is called.
        Single request = Single.fromCallable(() -> this.api.getVehicleModels(getVehicleModelsRequest.getBrandId(), getVehicleModelsRequest.getId()))
                .flatMap(res -> (SingleSource) ModelsPassThrough.INSTANCE.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                VehicleController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingStarter = new LoadingStarter();
        Single tracked = request.doOnSubscribe(o -> loadingStarter.invoke(o)).doFinally(() -> hideLoading());
        final class ModelsReceiver extends Lambda implements Function1 {
            ModelsReceiver() {
                super(1);
            }

            public final void handleModels(BaseResponseModel baseResponseModel) {
                // Each successful load replaces models outright, so models from an earlier request
                // are dropped rather than merged.
                VehicleController.this.setModels((List) baseResponseModel.getData());
                handleOnSuccess.invoke(baseResponseModel.getData());
            }

            @Override
            public Object invoke(Object o) {
                handleModels((BaseResponseModel) o);
                return Unit.INSTANCE;
            }
        }
        Function1 modelsReceiver = new ModelsReceiver();
        Consumer onSuccess = o -> modelsReceiver.invoke(o);
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                VehicleController.this.handleError(th);
            }

            ErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ErrorHandler();
        setDisposable(tracked.subscribe(onSuccess, o -> errorHandler.invoke(o)));
    }
}
