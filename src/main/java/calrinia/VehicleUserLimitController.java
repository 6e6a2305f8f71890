/*
 * Loads vehicle user limit info from ApiService with RxJava and reports the outcome through
 * callbacks on the Android main thread. getVehicleUserLimitInfo builds a Single that calls
 * fetchVehicleUserLimitInfo only when subscribed. It shows the loading state on subscribe and
 * calls onRequestDone once the chain ends, whether it succeeded, failed or was disposed. Success
 * goes through ResponseDataMapper, so the caller's handler receives only the response data, while
 * errors go to handleError; the Disposable is then stored through setDisposable.
 */
package calrinia;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetVehicleUserLimitInfoRequest;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleUserLimitController extends BaseViewModel {

    private final ApiService api;

    public VehicleUserLimitController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");

        this.api = api;
    }

    public final void getVehicleUserLimitInfo(final GetVehicleUserLimitInfoRequest request, Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");

        final VehicleUserLimitController ctrl = this;
        // fromCallable defers the API call until the subscribe below, so building the chain
        // requests nothing.
        Single source = Single.fromCallable(() -> fetchVehicleUserLimitInfo(ctrl, request));
        final Function1 identity = IdentityResultMapper.INSTANCE;
        // shows the loading state once the request is subscribed
        final Function1 showLoading = subscription -> {
            ctrl.onRetrieveStart(null);
            return Unit.INSTANCE;
        };
        final Function1 onSuccess = new ResponseDataMapper(handleOnSuccess);
        final Function1 onError = error -> {
            handleError((Throwable) error);
            return Unit.INSTANCE;
        };
        // The callable's item is the API's own Single, so flatMap with the identity mapper
        // flattens it into the response itself. subscribeOn makes the callable and the request run
        // on an io thread, while observeOn delivers the callbacks on the main thread.
        Disposable disposable = source
                .flatMap(o -> castResponse(identity, o))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> invokeBeforeSuccess(showLoading, o))
                .doFinally(() -> hideLoading(ctrl))
                .subscribe(
                        o -> invokeOnSuccess(onSuccess, o),
                        o -> invokeOnError(onError, o)
                );
        // checkNotNullExpressionValue throws if disposable is null; the string is only the message
        // used in that case.
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getVehicleUserLimitI\u2026rieveError(error) }\n    }");
        this.setDisposable(disposable);
    }

    /**
     * invokeOnError, invokeBeforeSuccess and invokeOnSuccess each pass the value to their handler
     * and drop its return value. This adapts a Function1 to the consumer lambdas RxJava expects.
     */
    private static final void invokeOnError(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final Single fetchVehicleUserLimitInfo(VehicleUserLimitController controller, GetVehicleUserLimitInfoRequest request) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        // Only the vehicle id, paging page and page size from the request reach the API.
        return controller.api.getVehicleUserLimitInfo(request.getVehicleId(), request.getPagingPage(), request.getPagingPageSize());
    }

    private static final void invokeBeforeSuccess(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void hideLoading(VehicleUserLimitController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.onRequestDone();
    }

    private static final void invokeOnSuccess(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final SingleSource castResponse(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        // Throws ClassCastException if the handler returns anything other than an SingleSource.
        return (SingleSource) handler.invoke(value);
    }
}
