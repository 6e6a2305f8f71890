/*
 * View model that loads a customer's transaction history through ApiService and passes the
 * response body to a caller's callback. getTransactionHistory builds one RxJava Single per call.
 * In it, the API call runs on the io scheduler and results arrive on the Android main thread.
 * onRetrieveStart fires at subscription, onRequestDone fires when the chain ends, and failures go
 * to handleError. Static helpers adapt Kotlin Function1 lambdas to RxJava callbacks.
 */
package app.pridemex;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.GetTransactionHistoryRequest;

import retrofit2.Response;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import ui.base.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class TransactionHistoryController extends BaseViewModel {
    private final ApiService api;

    public TransactionHistoryController(final ApiService api, final SharedPreferences prefs, final String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    public final void getTransactionHistory(
            final GetTransactionHistoryRequest request,
            final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final TransactionHistoryController controller = this;

        // fromCallable delays fetchHistory until subscription, so no request is built before
        // subscribe, and the value it emits is itself a Single.
        final Single response = Single.fromCallable(()->fetchHistory(controller, request));
        final Function1 identity = IdentityMapper.INSTANCE;

        // Flat-mapping through IdentityMapper subscribes to that inner Single and flattens it, so
        // downstream stages see the Response rather than a nested Single.
        final Single request1 = response.flatMap((o) -> mapResult(identity, o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final Function1 start = (o1) -> {
            // mask 1: the first argument takes its default value
            controller.onRetrieveStart(null);
            return Unit.INSTANCE;
        };
        // doFinally calls onRequestDone after success, error or disposal, so the loading state
        // ends once per subscription in every case.
        final Single consumer = request1.doOnSubscribe((o1) -> acceptSubscribe(start, o1))
                .doFinally(()->finishLoading(controller));


        // Retrofit's body() is null for an unsuccessful response, so the callback may receive
        // null.
        final Function1 resultHandler = (o) -> {
                // The result must be a Response, and only its body() reaches the caller.
                handleOnSuccess.invoke(((Response) o).body());
            return Unit.INSTANCE;
        };

        final Consumer onSuccess = (o1)-> acceptResult(resultHandler, o1);
        final Function1 errorHandler = (o1) -> {
            controller.handleError((Throwable)o1);
            return Unit.INSTANCE;
        };

        // Subscribing here starts the request at once, and each call to getTransactionHistory
        // starts a new, independent request.
        final Disposable disposable = consumer.subscribe(onSuccess, (o)-> acceptError(errorHandler, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getTransactionHistor\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    private static final Single fetchHistory(final TransactionHistoryController this$0, final GetTransactionHistoryRequest $request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($request, "$request");
        // The arguments are positional, so this order must match getTransactionHistoryPdf's
        // parameter list.
        return this$0.api.getTransactionHistoryPdf($request.getCustomerCode(), $request.getSelectedVehicleId(), $request.getPagingPage(), $request.getPagingPageSize(), $request.isSuccess(), $request.getDateStart(), $request.getDateEnd());
    }

    /**
     * mapResult and the three accept helpers null-check the function and invoke it; mapResult also
     * casts the result, so a function returning anything other than a SingleSource throws
     * ClassCastException.
     */
    private static final SingleSource mapResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");

        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void acceptSubscribe(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");

        tmp0.invoke(p0);
    }

    private static final void finishLoading(TransactionHistoryController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.onRequestDone();
    }

    private static final void acceptResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");

        tmp0.invoke(p0);
    }

    private static final void acceptError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");

        tmp0.invoke(p0);
    }
}
