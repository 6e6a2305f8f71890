package app.pridemex;

import android.content.SharedPreferences;

import app.api.ApiService;

import com.norsavio.mobilx.model.GetTransactionHistoryRequest;

import ej.t_2;
import jg.e_2;
import jg.f_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import mg.b_2;
import og.c_2;
import ui.base.BaseViewModel;

/**
 * View model for the past-purchase history. Apart from passing its arguments to BaseViewModel, it
 * keeps only api.
 */
public final class TransactionHistoryController extends BaseViewModel {
    private final ApiService api;

    public TransactionHistoryController(final ApiService api, final SharedPreferences prefs, final String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.g(api, "api");
        Intrinsics.g(prefs, "prefs");
        Intrinsics.g(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * Fetches one page of history. Only successes reach handleOnSuccess; failures go to
     * handleError.
     */
    public final void getTransactionHistory(
            final GetTransactionHistoryRequest request,
            final Function1 handleOnSuccess) {
        Intrinsics.g(request, "request");
        Intrinsics.g(handleOnSuccess, "handleOnSuccess");
        final TransactionHistoryController controller = this;

        // The API call sits inside a lambda, so it runs when the lambda is invoked, not at this
        // line.
        final e_2 response = e_2.u(()->fetchHistory(controller, request));
        final Function1 identity = IdentityMapper.INSTANCE;

        // IdentityMapper returns its input, so this step passes the response on unchanged.
        final e_2 request1 = response.i((o) -> mapResult(identity, o))
                .H(ah.a_2.a())
                .z(lg.a_2.a());

        final Function1 start = (o1) -> {
            // mask 1: the first argument takes its default value
            BaseViewModel.startLoading$default(controller, null, 1, null);
            return Unit.INSTANCE;
        };
        // Loading is started through start and ended through finishLoading, which calls
        // onRequestDone.
        final e_2 consumer = request1.m((o1) -> acceptSubscribe(start, o1))
                .n(()->finishLoading(controller));


        final Function1 resultHandler = (o) -> {
                // The result must be a t_2, and only its a() value reaches the caller.
                handleOnSuccess.invoke(((t_2) o).a());
            return Unit.INSTANCE;
        };

        final c_2 onSuccess = (o1)-> acceptResult(resultHandler, o1);
        final Function1 errorHandler = (o1) -> {
            controller.handleError((Throwable)o1);
            return Unit.INSTANCE;
        };

        final b_2 disposable = consumer.E(onSuccess, (o)-> acceptError(errorHandler, o));
        Intrinsics.f(disposable, "fun getTransactionHistor\u2026rieveError(error) }\n    }");
        // Keeps the subscription on the view model through setDisposable.
        setDisposable(disposable);
    }

    private static final e_2 fetchHistory(final TransactionHistoryController this$0, final GetTransactionHistoryRequest $request) {
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g($request, "$request");
        // Arguments are positional, so keep them in step with getTransactionHistoryPdf's parameter
        // order.
        return this$0.api.getTransactionHistoryPdf($request.getCustomerCode(), $request.getSelectedVehicleId(), $request.getPagingPage(), $request.getPagingPageSize(), $request.isSuccess(), $request.getDateStart(), $request.getDateEnd());
    }

    private static final f_2 mapResult(Function1 tmp0, Object p0) {
        Intrinsics.g(tmp0, "$tmp0");

        return (f_2) tmp0.invoke(p0);
    }

    private static final void acceptSubscribe(Function1 tmp0, Object p0) {
        Intrinsics.g(tmp0, "$tmp0");

        tmp0.invoke(p0);
    }

    private static final void finishLoading(TransactionHistoryController this$0) {
        Intrinsics.g(this$0, "this$0");

        this$0.onRequestDone();
    }

    private static final void acceptResult(Function1 tmp0, Object p0) {
        Intrinsics.g(tmp0, "$tmp0");

        tmp0.invoke(p0);
    }

    private static final void acceptError(Function1 tmp0, Object p0) {
        Intrinsics.g(tmp0, "$tmp0");

        tmp0.invoke(p0);
    }
}
