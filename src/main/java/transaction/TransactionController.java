package transaction;

import android.content.SharedPreferences;

import api.ApiService;
import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetTransactionResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.v_2;

import jg.e_2;
import jg.f_2;

import mg.b_2;

import og.c_2;

import qh.l_2;

import rh.n_2;
import rh.o_2;

/**
 * Loads one transaction by id and keeps the response from the last success path in transaction.
 */
public final class TransactionController extends BaseViewModel {
    /**
     * Null until a response takes the success path of handleResponseWithFallback; the fallback
     * path and errors never write it.
     */
    public GetTransactionResponse transaction;

    private final ApiService api;

    public TransactionController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        n_2.g(api, "api");
        n_2.g(prefs, "prefs");
        n_2.g(controllerName, "controllerName");
        this.api = api;
    }

    private static final void onErrorAction(l_2 function, Object o) {
        n_2.g(function, "$tmp0");
        function.invoke(o);
    }

    private static final e_2 requestTransaction(TransactionController controller, int id) {
        n_2.g(controller, "this$0");
        return controller.api.getTransaction(id);
    }

    private static final f_2 mapResult(l_2 function, Object o) {
        n_2.g(function, "$tmp0");
        return (f_2) function.invoke(o);
    }

    private static final void onSubscribeAction(l_2 function, Object o) {
        n_2.g(function, "$tmp0");
        function.invoke(o);
    }

    private static final void onTerminateAction(TransactionController controller) {
        n_2.g(controller, "this$0");
        controller.onRequestDone();
    }

    private static final void onNextAction(l_2 function, Object o) {
        n_2.g(function, "$tmp0");
        function.invoke(o);
    }

    public final void setTransaction(GetTransactionResponse transaction) {
        n_2.g(transaction, "<set-?>");
        this.transaction = transaction;
    }

    /**
     * handleOnSuccess runs on every outcome: with the response on both the success and fallback
     * paths, and with null after an error, so it must accept null.
     */
    public final void getTransaction(int id, l_2 handleOnSuccess) {
        n_2.g(handleOnSuccess, "handleOnSuccess");
        TransactionController controller = this;
        e_2 single = e_2.u(() -> requestTransaction(controller, id));
        // Returns each response unchanged; mapResult then casts it to f_2.
        l_2 passThrough = res -> res;
        e_2 single1 = single.i(o -> mapResult(passThrough, o)).H(ah.a_2.a()).z(lg.a_2.a());
        final class ShowLoading extends o_2 implements l_2 {
            ShowLoading() {
                super(1);
            }

            public final void onSubscribe(b_2 d) {
                BaseViewModel.startLoading$default(TransactionController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((b_2) o);
                return v_2.a;
            }
        }
        l_2 showLoading = new ShowLoading();
        // startLoading in ShowLoading is paired with onRequestDone here; removing either one
        // leaves the pair unbalanced.
        e_2 single3 = single1.m(o -> onSubscribeAction(showLoading, o)).n(() -> onTerminateAction(controller));
        final class OnResponse extends o_2 implements l_2 {
            OnResponse() {
                super(1);
            }

            public final void onResponse(BaseResponseModel model) {
                BaseViewModel base = TransactionController.this;
                n_2.f(model, "body");
                base.handleResponseWithFallback(model,
                        () -> {
                            // The field is set before the callback so handleOnSuccess can already
                            // read transaction.
                            TransactionController.this.setTransaction((GetTransactionResponse) model.getData());
                            handleOnSuccess.invoke(model);
                            return v_2.a;
                        },
                        () -> {
                            // The fallback still passes the response on, so the caller sees the
                            // body without transaction being updated.
                            handleOnSuccess.invoke(model);
                            return v_2.a;
                        });
            }

            @Override
            public Object invoke(Object o) {
                onResponse((BaseResponseModel) o);
                return v_2.a;
            }
        }
        l_2 onResponse = new OnResponse();
        c_2 consumer = o -> onNextAction(onResponse, o);
        final class OnError extends o_2 implements l_2 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return v_2.a;
            }

            public final void invoke(Throwable e) {
                // The base handler sees the error first, then the caller gets null instead of a
                // response.
                TransactionController.this.handleError(e);
                handleOnSuccess.invoke(null);
            }

            OnError() {
                super(1);
            }
        }
        l_2 onError = new OnError();
        b_2 disposable = single3.E(consumer, o -> onErrorAction(onError, o));
        n_2.f(disposable, "fun getTransaction(trans\u2026null)\n            }\n    }");
        // The subscription result is handed to the base class rather than dropped.
        setDisposable(disposable);
    }
}
