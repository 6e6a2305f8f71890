/*
 * Loads one transaction by id through the API on an I/O thread and delivers the outcome on the
 * Android main thread. fetchTransaction builds an RxJava Single chain in this order: the request
 * is deferred until subscription, loading is flagged on subscribe, the base class's done hook runs
 * on termination, and a response is routed through the base class's fallback check. The caller's
 * callback runs in every outcome, with null after an error. The resulting subscription is handed
 * to setDisposable.
 */
package transaction;

import android.content.SharedPreferences;

import api.ApiService;
import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetTransactionResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionController extends BaseViewModel {
    /**
     * The constructor does not set this field, so it stays null until a response is stored through
     * setTransaction.
     */
    public GetTransactionResponse transaction;

    private final ApiService api;

    public TransactionController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    private static final void onErrorAction(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    /**
     * Returns the API's Single without subscribing to it; running it inside fromCallable means the
     * request object is only built once the chain is subscribed.
     */
    private static final Single requestTransaction(TransactionController controller, int id) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        return controller.api.getTransaction(id);
    }

    private static final SingleSource mapResult(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(o);
    }

    private static final void onSubscribeAction(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private static final void onTerminateAction(TransactionController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.onRequestDone();
    }

    private static final void onNextAction(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public final void setTransaction(GetTransactionResponse transaction) {
        Intrinsics.checkNotNullParameter(transaction, "<set-?>");
        this.transaction = transaction;
    }

    public final void fetchTransaction(int id, Function1<BaseResponseModel<GetTransactionResponse>, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        TransactionController controller = this;
        // fromCallable produces a Single whose value is itself a Single. The flatMap below unwraps
        // it, so subscribers receive the response rather than the inner request.
        Single single = Single.fromCallable(() -> requestTransaction(controller, id));
        // Returns each response unchanged; mapResult then casts it to SingleSource.
        Function1 passThrough = res -> res;
        // The request runs on the I/O scheduler, and responses and errors are delivered on the
        // main thread.
        Single single1 = single.flatMap(o -> mapResult(passThrough, o)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class ShowLoading extends Lambda implements Function1 {
            ShowLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable d) {
                // Passes null to the base class's start hook, which is paired with onRequestDone
                // in doFinally.
                TransactionController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoading();
        // doFinally calls onRequestDone once, whether the chain succeeds, fails or is disposed.
        Single single3 = single1.doOnSubscribe(o -> onSubscribeAction(showLoading, o)).doFinally(() -> onTerminateAction(controller));
        final class OnResponse extends Lambda implements Function1 {
            OnResponse() {
                super(1);
            }

            public final void onResponse(BaseResponseModel model) {
                BaseViewModel base = TransactionController.this;
                Intrinsics.checkNotNullExpressionValue(model, "body");
                // The base class decides which of the two callbacks runs. Only the first stores
                // the data as the transaction; both pass the full model to the caller.
                base.handleResponseWithFallback(model,
                        () -> {
                            // setTransaction rejects a null argument, so this path needs non-null
                            // data in the model.
                            TransactionController.this.setTransaction((GetTransactionResponse) model.getData());
                            handleOnSuccess.invoke(model);
                            return Unit.INSTANCE;
                        },
                        () -> {
                            handleOnSuccess.invoke(model);
                            return Unit.INSTANCE;
                        });
            }

            @Override
            public Object invoke(Object o) {
                onResponse((BaseResponseModel) o);
                return Unit.INSTANCE;
            }
        }
        Function1 onResponse = new OnResponse();
        Consumer consumer = o -> onNextAction(onResponse, o);
        final class OnError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            /**
             * After the base class handles the error, the caller is still called back, with null
             * in place of a response, so handleOnSuccess must accept null.
             */
            public final void invoke(Throwable e) {
                TransactionController.this.handleError(e);
                handleOnSuccess.invoke(null);
            }

            OnError() {
                super(1);
            }
        }
        Function1 onError = new OnError();
        // Subscribing starts the request. Supplying an error consumer keeps RxJava from sending
        // failures to its global error handler.
        Disposable disposable = single3.subscribe(consumer, o -> onErrorAction(onError, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getTransaction(trans\u2026null)\n            }\n    }");
        // Stores the subscription through the base class.
        setDisposable(disposable);
    }
}
