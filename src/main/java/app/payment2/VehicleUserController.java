/*
 * Sends one of three vehicle-user requests per call, and each call builds an RxJava chain of the
 * same shape. The API call is wrapped in fromCallable, and since it yields a Single itself,
 * flatMap with an identity mapper unwraps it into the response. The work runs on the IO scheduler
 * and results arrive on the Android main thread. onRetrieveStart is called as the chain is
 * subscribed, and onRequestDone is called when the chain succeeds, fails or is disposed. A
 * successful response goes to the base class's handleResponse along with a wrapper around the
 * caller's handleOnSuccess, and every public method returns before any network work happens.
 */
package app.payment2;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.model.UpdateVehicleUserRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

import ui.base.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs add, delete and update requests for one vehicle's drivers and users. Each request hands its
 * Disposable result to setDisposable and sends failures to handleError.
 */
public final class VehicleUserController
        extends BaseViewModel {

    /**
     * Shared by the three request lambdas, which read it through the captured controller reference
     * when the chain runs; the same object is also passed to the base constructor.
     */
    private final ApiService api;

    /**
     * The base constructor runs first, so it receives the arguments before they are checked; a
     * null argument makes the matching checkNotNullParameter throw after super has returned.
     */
    public VehicleUserController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * Rejects a null customerCode, request or handleOnSuccess before building anything, while
     * vehicleId is a plain int passed through unchecked. handleOnSuccess is never called here
     * directly; it is wrapped and handed to handleResponse on the main thread, which decides
     * whether to run it.
     */
    public final void addNewDriver(final String customerCode, int vehicleId,
            final CreateVehicleRequest.VehicleDriver request, final Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Alias captured by the local classes and lambdas below so they can reach api and the
        // base-class methods when the chain runs.
        final VehicleUserController controller = this;

        // Returns its argument unchanged after a null check, so the value given to flatMap is passed on
        // as is.
        final Function1 identityMapper = AddDriverIdentityMapper.INSTANCE;

        // Adapts handleOnSuccess to a Function0 that returns Unit, and super(0) records that the
        // lambda takes no arguments; a fresh instance is built for each response.
        final class AddDriverSuccessCallback
                extends Lambda implements Function0 {
            final Function0 callback;

            AddDriverSuccessCallback(Function0 callback) {
                super(0);
                this.callback = callback;
            }

            final void invokeCallback() {
                callback.invoke();
            }

            @Override
            public Object invoke() {
                invokeCallback();
                return Unit.INSTANCE;
            }
        }

        // Receives the value passed to the second argument of subscribe and gives it to handleError. A
        // value that is not a Throwable fails the cast.
        final class HandleAddDriverError
                extends Lambda implements Function1 {
            /**
             * Untyped entry point reached through Function1; it forwards to the typed overload and
             * returns Unit whatever handleError does.
             */
            @Override
            public Object invoke(Object object) {
                invoke((Throwable) object);
                return Unit.INSTANCE;
            }

            final void invoke(Throwable error) {
                controller.handleError(error);
            }

            HandleAddDriverError() {
                super(1);
            }
        }

        // The API call sits inside a lambda, so it runs only when the chain invokes it, not while
        // this method builds the chain. The handler given to doOnSubscribe starts loading and the one given to
        // doFinally hides it.
        Disposable disposable = Single.fromCallable(() -> controller.api.addVehicleUser(customerCode, vehicleId, request))
                .flatMap(value -> (SingleSource) identityMapper.invoke(value))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(value -> new Function1() {
                    // Runs once when subscribe is called, before the API call itself runs; the
                    // Disposable it receives is not used, only the start of loading is signalled.
                    @Override
                    public Object invoke(Object object) {
                        showLoading((Disposable) object);
                        return Unit.INSTANCE;
                    }

                    final void showLoading(Disposable disposable) {
                        // static variant that fills in the default arguments
                        controller.onRetrieveStart(null);
                    }
                }.invoke(value)).doFinally(() -> controller.onRequestDone())
                .subscribe(value -> new Function1() {
                    // Runs on the main thread because observeOn sits above it in the chain, and it
                    // receives the response already unwrapped by flatMap.
                    @Override
                    public Object invoke(Object object) {
                        handleResponse((BaseResponseModel) object);
                        return Unit.INSTANCE;
                    }

                    final void handleResponse(BaseResponseModel model) {
                        // Throws if the response is null, before handleResponse sees it.
                        Intrinsics.checkNotNullExpressionValue(model, "body");
                        // handleResponse decides from the response whether the wrapped
                        // handleOnSuccess runs; this method does not inspect the body itself.
                        controller.handleResponse(model, new AddDriverSuccessCallback(handleOnSuccess));
                    }
                }.invoke(value), value -> new HandleAddDriverError().invoke(value));

        // Guards the Disposable returned by subscribe; the long string is only the exception
        // message used if that value were null.
        Intrinsics.checkNotNullExpressionValue(disposable, "fun addNewDriver(custome\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Same pipeline as addNewDriver but with no request body, so only customerCode and vehicleId
     * reach the API. A null customerCode or handleOnSuccess throws before any work starts.
     */
    public final void deleteVehicleUser(final String customerCode, int vehicleId,
            final Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final VehicleUserController controller = this;

        // Flattens the Single returned by deleteVehicleUser, in the same way as in addNewDriver.
        final Function1 identityMapper = DeleteUserIdentityMapper.INSTANCE;

        // Wraps handleOnSuccess as a zero-argument Function0 returning Unit so it can be passed to
        // handleResponse.
        final class DeleteUserSuccessCallback
                extends Lambda implements Function0 {
            final Function0 callback;

            DeleteUserSuccessCallback(Function0 callback) {
                super(0);
                this.callback = callback;
            }

            final void invokeCallback() {
                callback.invoke();
            }

            @Override
            public Object invoke() {
                invokeCallback();
                return Unit.INSTANCE;
            }
        }

        // Forwards any failure of the chain to handleError, including an exception thrown by the
        // API call inside fromCallable.
        final class HandleDeleteUserError
                extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                invoke((Throwable) object);
                return Unit.INSTANCE;
            }

            final void invoke(Throwable error) {
                controller.handleError(error);
            }

            HandleDeleteUserError() {
                super(1);
            }
        }

        // The API call runs inside fromCallable on the IO thread, and the same doOnSubscribe,
        // doFinally and subscribe steps as in addNewDriver follow.
        Disposable disposable = Single.fromCallable(() -> controller.api.deleteVehicleUser(customerCode, vehicleId))
                .flatMap(value -> (SingleSource) identityMapper.invoke(value))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(value -> new Function1() {
                    @Override
                    public Object invoke(Object object) {
                        showLoading((Disposable) object);
                        return Unit.INSTANCE;
                    }

                    final void showLoading(Disposable disposable) {
                        // static variant that fills in the default arguments
                        controller.onRetrieveStart(null);
                    }
                }.invoke(value)).doFinally(() -> controller.onRequestDone())
                .subscribe(value -> new Function1() {
                    @Override
                    public Object invoke(Object object) {
                        handleResponse((BaseResponseModel) object);
                        return Unit.INSTANCE;
                    }

                    final void handleResponse(BaseResponseModel model) {
                        Intrinsics.checkNotNullExpressionValue(model, "body");
                        controller.handleResponse(model, new DeleteUserSuccessCallback(handleOnSuccess));
                    }
                }.invoke(value), value -> new HandleDeleteUserError().invoke(value));

        Intrinsics.checkNotNullExpressionValue(disposable, "fun deleteVehicleUser(cu\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Same pipeline as addNewDriver, with an UpdateVehicleUserRequest as the body; customerCode,
     * request and handleOnSuccess must all be non-null.
     */
    public final void updateVehicleUser(final String customerCode, int vehicleId,
            final UpdateVehicleUserRequest request, final Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final VehicleUserController controller = this;

        final Function1 identityMapper = UpdateUserIdentityMapper.INSTANCE;

        final class UpdateUserSuccessCallback
                extends Lambda implements Function0 {
            final Function0 callback;

            UpdateUserSuccessCallback(Function0 callback) {
                super(0);
                this.callback = callback;
            }

            final void invokeCallback() {
                callback.invoke();
            }

            @Override
            public Object invoke() {
                invokeCallback();
                return Unit.INSTANCE;
            }
        }

        final class HandleUpdateUserError
                extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                invoke((Throwable) object);
                return Unit.INSTANCE;
            }

            final void invoke(Throwable error) {
                controller.handleError(error);
            }

            HandleUpdateUserError() {
                super(1);
            }
        }

        // The API call is deferred until subscription and runs on the IO scheduler, and its result
        // reaches handleResponse on the main thread.
        Disposable disposable = Single.fromCallable(() -> controller.api.updateVehicleUser(customerCode, vehicleId, request))
                .flatMap(value -> (SingleSource) identityMapper.invoke(value))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(value -> new Function1() {
                    @Override
                    public Object invoke(Object object) {
                        showLoading((Disposable) object);
                        return Unit.INSTANCE;
                    }

                    final void showLoading(Disposable disposable) {
                        // static variant that fills in the default arguments
                        controller.onRetrieveStart(null);
                    }
                }.invoke(value)).doFinally(() -> controller.onRequestDone())
                .subscribe(value -> new Function1() {
                    @Override
                    public Object invoke(Object object) {
                        handleResponse((BaseResponseModel) object);
                        return Unit.INSTANCE;
                    }

                    final void handleResponse(BaseResponseModel model) {
                        Intrinsics.checkNotNullExpressionValue(model, "body");
                        controller.handleResponse(model, new UpdateUserSuccessCallback(handleOnSuccess));
                    }
                }.invoke(value), value -> new HandleUpdateUserError().invoke(value));

        Intrinsics.checkNotNullExpressionValue(disposable, "fun updateVehicleUser(cu\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Stateless identity mapper for addNewDriver's flatMap. For example, if addVehicleUser returns
     * a Single of BaseResponseModel, fromCallable yields a Single of that Single, and flatMap with
     * this mapper subscribes to the inner one, so the subscriber receives the BaseResponseModel
     * itself.
     */
    static final class AddDriverIdentityMapper
            extends Lambda implements Function1 {
        /**
         * One shared instance is enough because the mapper holds no state.
         */
        public static final AddDriverIdentityMapper INSTANCE = new AddDriverIdentityMapper();

        AddDriverIdentityMapper() {
            super(1);
        }

        public final SingleSource map(Single res) {
            Intrinsics.checkNotNullParameter(res, "res");
            return res;
        }

        /**
         * The cast throws ClassCastException if flatMap hands over anything other than a Single,
         * so the API method must return a Single.
         */
        @Override
        public Object invoke(Object object) {
            return map((Single) object);
        }
    }

    /**
     * Same body as AddDriverIdentityMapper; it serves deleteVehicleUser's flatMap.
     */
    static final class DeleteUserIdentityMapper
            extends Lambda implements Function1 {
        public static final DeleteUserIdentityMapper INSTANCE = new DeleteUserIdentityMapper();

        DeleteUserIdentityMapper() {
            super(1);
        }

        public final SingleSource map(Single res) {
            Intrinsics.checkNotNullParameter(res, "res");
            return res;
        }

        @Override
        public Object invoke(Object object) {
            return map((Single) object);
        }
    }

    /**
     * Same body as AddDriverIdentityMapper; it serves updateVehicleUser's flatMap.
     */
    static final class UpdateUserIdentityMapper
            extends Lambda implements Function1 {
        public static final UpdateUserIdentityMapper INSTANCE = new UpdateUserIdentityMapper();

        UpdateUserIdentityMapper() {
            super(1);
        }

        public final SingleSource map(Single res) {
            Intrinsics.checkNotNullParameter(res, "res");
            return res;
        }

        @Override
        public Object invoke(Object object) {
            return map((Single) object);
        }
    }
}
