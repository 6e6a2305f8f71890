/*
 * Runs three network calls for the fuel screens: posting a fuel sale, finding the nearest station
 * for a coordinate, and loading the pumps of a station. Each call is built as the same RxJava
 * chain. The API call is deferred, passed through an identity compose step, run on the io
 * scheduler and delivered on the Android main thread. Subscribing calls onRetrieveStart and the
 * end of the chain calls onRequestDone, so the base view model is told when each request begins
 * and finishes. A successful pump load is kept in stationPumpResponse, so fetchFuelPumps must
 * succeed before getStationPumpResponse is read.
 */
package fuel;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.CreateFuelSalesRequest;
import com.norsavio.mobilx.model.CreateFuelSalesResponse;
import com.norsavio.mobilx.model.GetFuelPumpNumberbyStationIdResponse;
import com.norsavio.mobilx.model.StationResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import api.ApiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.base.BaseViewModel;

public final class FuelSalesController extends BaseViewModel {
    /**
     * Client for every request built here; the same instance is also handed to the base class
     * constructor.
     */
    private final ApiService api;
    /**
     * Read it through getStationPumpResponse, which throws until fetchFuelPumps has succeeded at
     * least once.
     */
    public GetFuelPumpNumberbyStationIdResponse stationPumpResponse;

    /**
     * The super call runs before the non-null checks below, so BaseViewModel receives the
     * arguments before they are checked.
     */
    public FuelSalesController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * Adapters from a Kotlin Function1 to the RxJava Consumer and Function shapes: each checks
     * that the handler is non-null and forwards the value, and the SingleSource variants cast the
     * handler's result back to a SingleSource.
     */
    private static final void consumeSale(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void consumeSaleError(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Runs inside Single.defer, so nothing is sent until the chain is subscribed, and each new
     * subscription would send the request again.
     */
    private static final Single postFuelSale(FuelSalesController controller, CreateFuelSalesRequest createFuelSalesRequest) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(createFuelSalesRequest, "$request");
        return controller.api.createFuelSales("https://api.fuelpay.example/Payment/api/Sales/CreateFuelSales", createFuelSalesRequest);
    }

    /**
     * Used by compose with the identity function, so the Single comes out exactly as it went in.
     */
    private static final SingleSource mapSaleSingle(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        return (SingleSource) handler.invoke(value);
    }

    private static final void notifySaleSubscribe(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Runs from doFinally, so onRequestDone follows success, error or disposal alike.
     */
    private static final void finishSaleLoading(FuelSalesController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.onRequestDone();
    }

    /**
     * Latitude and longitude are forwarded as given; null values are not checked here.
     */
    private static final Single postNearestLocation(FuelSalesController controller, Double latitude, Double longitude) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        return controller.api.getNearestStation(latitude, longitude);
    }

    private static final SingleSource mapNearestSingle(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        return (SingleSource) handler.invoke(value);
    }

    private static final void notifyNearestSubscribe(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void finishNearestLoading(FuelSalesController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.onRequestDone();
    }

    private static final void consumeNearestResult(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void consumeNearestError(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * The station id is forwarded unchanged; no range check is made here.
     */
    private static final Single postStationPump(FuelSalesController controller, int stationId) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        return controller.api.getFuelPumpNumberByStationId(stationId);
    }

    private static final SingleSource mapStationPumpSingle(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        return (SingleSource) handler.invoke(value);
    }

    private static final void notifyStationPumpSubscribe(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void finishStationPumpLoading(FuelSalesController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.onRequestDone();
    }

    private static final void consumeStationPumpResult(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void consumeStationPumpError(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Posts the sale and reports back on the main thread. On success the body goes to
     * handleResponse together with a ResponseDataCallback that passes the body's data to
     * handleOnSuccess when run. On failure, only error code 477 reaches handleOnError; any other
     * code, or none, goes to handleError.
     */
    public final void createFuelSale(CreateFuelSalesRequest request, Function1<? super CreateFuelSalesResponse, Unit> handleOnSuccess, Function1<? super Integer, Unit> handleOnError) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Intrinsics.checkNotNullParameter(handleOnError, "handleOnError");
        final FuelSalesController controller = this;
        // Deferring makes the API call happen at subscription time, on the io thread chosen by
        // subscribeOn just below.
        Single deferred = Single.defer(() -> postFuelSale(controller, request));
        final Function1 function1 = SingleIdentity.INSTANCE;
        Single scheduled = deferred.compose(o -> mapSaleSingle(function1, o)).subscribeOn(Schedulers.io());

        // The success and error callbacks below run on the main thread because they sit downstream
        // of observeOn.
        Single observed = scheduled.observeOn(AndroidSchedulers.mainThread());
        final class SubscribeHandler extends Lambda implements Function1 {
            SubscribeHandler() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                // The Disposable is ignored; only the start notice is sent.
                FuelSalesController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        final Function1 function12 = new SubscribeHandler();

        // doOnSubscribe sends the start notice as soon as subscribe is called below, and doFinally
        // pairs it with onRequestDone.
        Single tracked = observed.doOnSubscribe(o -> notifySaleSubscribe(function12, o)).doFinally(() -> finishSaleLoading(controller));

        final class onSuccess extends Lambda implements Function1 {
            onSuccess() {
                super(1);
            }
            public final void invoke(final BaseResponseModel body) {
                Intrinsics.checkNotNullExpressionValue(body, "body");
                // handleResponse gets both the full body and the callback, so it decides whether
                // and when handleOnSuccess runs.
                FuelSalesController.this.handleResponse(body, new ResponseDataCallback(handleOnSuccess, body));

            }
            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponseModel) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 function14 = new onSuccess();
        Consumer consumer = o -> consumeSale(function14, o);

        final class onError extends Lambda implements Function1 {
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public void invoke(Throwable th) {
                Intrinsics.checkNotNullExpressionValue(th, "error");
                Integer errorCode = AppExtensionsKt.getErrorCode(th);
                // For example, an error with code 477 calls handleOnError(477), while one with
                // code 500 or a null code falls through to handleError.
                if (errorCode != null && errorCode.intValue() == 477) {
                    handleOnError.invoke(AppExtensionsKt.getErrorCode(th));
                } else {
                    FuelSalesController.this.handleError(th);
                }
            }

            onError() {
                super(1);
            }
        }
        final Function1 function13 = new onError();
        // subscribe starts the request at once, and the resulting Disposable is handed to
        // setDisposable.
        Disposable disposable = tracked.subscribe(consumer, o -> consumeSaleError(function13, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun createFuelSale(\n    \u2026    }\n            }\n    }");
        setDisposable(disposable);
    }

    /**
     * Same chain as createFuelSale, with the same 477 routing for errors. On success it skips
     * handleResponse: NearestResponseHandler passes the body's data straight to handleOnSuccess.
     */
    public final void createNearest(final Double latitude, final Double longitude, final Function1<? super StationResponse, Unit> handleOnSuccess, Function1<? super Integer, Unit> handleOnError) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Intrinsics.checkNotNullParameter(handleOnError, "handleOnError");
        final FuelSalesController controller = this;

        Single deferred = Single.defer(() -> postNearestLocation(controller, latitude, longitude));
        final Function1 function1 = NearestIdentity.INSTANCE;
        Single scheduled = deferred.compose(o -> mapNearestSingle(function1, o)).subscribeOn(Schedulers.io());

        Single observed = scheduled.observeOn(AndroidSchedulers.mainThread());
        final class SubscribeHandler extends Lambda implements Function1 {
            SubscribeHandler() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                FuelSalesController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        final Function1 function12 = new SubscribeHandler();

        Single tracked = observed.doOnSubscribe(o -> notifyNearestSubscribe(function12, o)).doFinally(() -> finishNearestLoading(controller));
        // Success bypasses handleResponse here, unlike createFuelSale.
        Function1 function13 = new NearestResponseHandler(handleOnSuccess);
        Consumer consumer = o -> consumeNearestResult(function13, o);

        final class onError extends Lambda implements Function1 {
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public void invoke(Throwable th) {
                Intrinsics.checkNotNullExpressionValue(th, "error");
                Integer errorCode = AppExtensionsKt.getErrorCode(th);
                if (errorCode != null && errorCode.intValue() == 477) {
                    handleOnError.invoke(AppExtensionsKt.getErrorCode(th));
                } else {
                    FuelSalesController.this.handleError(th);
                }
            }

            onError() {
                super(1);
            }
        }
        final Function1 function14 = new onError();
        Disposable disposable = tracked.subscribe(consumer, o -> consumeNearestError(function14, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getNearestLocation(\n\u2026    }\n            }\n    }");
        setDisposable(disposable);
    }

    /**
     * Loads the pumps for stationId. On success it stores the body's data and only then calls
     * handleOnSuccess, so the callback can already read getStationPumpResponse. Unlike the other
     * two requests, this one takes no error callback, and every error goes to handleError.
     */
    public final void fetchFuelPumps(int stationId, final Function0<Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final FuelSalesController controller = this;
        Single deferred = Single.defer(() -> postStationPump(controller, stationId));
        final Function1 function1 = StationIdentity.INSTANCE;
        Single scheduled = deferred.compose(o -> mapStationPumpSingle(function1, o)).subscribeOn(Schedulers.io());

        Single observed = scheduled.observeOn(AndroidSchedulers.mainThread());
        final class SubscribeHandler extends Lambda implements Function1 {
            SubscribeHandler() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                FuelSalesController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        final Function1 function12 = new SubscribeHandler();

        Single tracked = observed.doOnSubscribe(o -> notifyStationPumpSubscribe(function12, o)).doFinally(() -> finishStationPumpLoading(controller));

        final class onSuccess extends Lambda implements Function1 {
            onSuccess() {
                super(1);
            }
            public final void invoke(BaseResponseModel body) {
                // The data is cast to the pump response type. Null data fails the setter's
                // non-null check, so handleOnSuccess is not reached in that case.
                setStationPumpResponse((GetFuelPumpNumberbyStationIdResponse) body.getData());
                handleOnSuccess.invoke();
            }
            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponseModel) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 function14 = new onSuccess();
        Consumer consumer = o -> consumeStationPumpResult(function14, o);

        final class onError extends Lambda implements Function1 {
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public void invoke(Throwable th) {
                // No error-code check is made here, so a 477 code is handled like any other error.
                FuelSalesController.this.handleError(th);
            }

            onError() {
                super(1);
            }
        }
        final Function1 function13 = new onError();
        Disposable disposable = tracked.subscribe(consumer, o -> consumeStationPumpError(function13, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getStationPump(stati\u2026ieveError(error) })\n    }");
        setDisposable(disposable);
    }

    /**
     * Returns the cached pump response. While the field is still null it throws
     * UninitializedPropertyAccessException, so the trailing return null is never reached.
     */
    public final GetFuelPumpNumberbyStationIdResponse getStationPumpResponse() {
        GetFuelPumpNumberbyStationIdResponse getFuelPumpNumberbyStationIdResponse = this.stationPumpResponse;
        if (getFuelPumpNumberbyStationIdResponse != null) {
            return getFuelPumpNumberbyStationIdResponse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stationPumpResponse");
        return null;
    }

    public final void setStationPumpResponse(GetFuelPumpNumberbyStationIdResponse getFuelPumpNumberbyStationIdResponse) {
        // Null is rejected, so this setter cannot clear a stored response.
        Intrinsics.checkNotNullParameter(getFuelPumpNumberbyStationIdResponse, "<set-?>");
        this.stationPumpResponse = getFuelPumpNumberbyStationIdResponse;
    }
}
