/*
 * Runs the two invoice API requests as RxJava Singles. The ApiService call is deferred with
 * fromCallable, run on the io scheduler and delivered on the Android main thread. onRetrieveStart
 * fires on subscribe and onRequestDone in doFinally, and errors go to handleError. Invoice details
 * pass the whole response model to the caller. Invoice periods go through handleResponse, which is
 * given a SuccessDataCallback that passes on only the model's data. Each resulting Disposable is
 * handed to setDisposable.
 */
package app.invoice;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.GetInvoicePeriodsRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import ui.base.BaseViewModel;

public final class InvoiceController extends BaseViewModel {
    /**
     * Same instance passed to the base constructor; the request lambdas reach it through
     * controller inside fromCallable.
     */
    private final ApiService api;

    public InvoiceController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * Sends the request's customer code and period number. handleOnResponse receives the full
     * BaseResponseModel through ResponseConsumer, without the handleResponse step that
     * getInvoicePeriods uses.
     */
    public final void getInvoiceDetails(GetInvoicePeriodsRequest request, Function1 handleOnResponse) {
        final InvoiceController controller = this;
        // fromCallable delays the API call until subscription, so it runs on the io thread picked
        // by subscribeOn rather than on the caller's thread.
        Single single = Single.fromCallable(() -> controller.api.getInvoiceDetails("https://api.example/Payment/api/Invoices/GetInvoiceDetails",
                request.getCustomerCode(), request.getPeriodNumber()));
        final Function1 identityMapper = ResponseIdentityMapper.INSTANCE;
        // Shows the loading indicator with its default argument
        final Function1 startLoading = disposable -> {
            controller.onRetrieveStart(null);
            return Unit.INSTANCE;
        };
        // The API call itself yields a Single, which is flattened here
        Single withLoading = single.flatMap(value -> (SingleSource) identityMapper.invoke(value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(value -> startLoading.invoke(value));
        // doFinally runs after success, error or disposal, so the loading state set in
        // doOnSubscribe is cleared on every path.
        Single withLoading2 = withLoading.doFinally(() -> controller.onRequestDone());
        final Function1 successCallback = new ResponseConsumer(handleOnResponse);
        final Function1 errorCallback = error -> {
            controller.handleError((Throwable) error);
            return Unit.INSTANCE;
        };
        Disposable subscribe = withLoading2.subscribe(value -> successCallback.invoke(value), value -> errorCallback.invoke(value));
        // The subscription is stored through the base class; nothing in this method disposes it.
        setDisposable(subscribe);
    }

    /**
     * handleOnSuccess receives only model.getData(), and only if handleResponse invokes the
     * SuccessDataCallback; how it treats the model is decided in the base class.
     */
    public final void getInvoicePeriods(Function1 handleOnSuccess) {
        final InvoiceController controller = this;
        Single single = Single.fromCallable(() -> controller.api.getInvoicePeriods("https://api.example/Payment/api/Invoices/GetInvoicePeriods"));
        final Function1 identityMapper = PeriodsIdentityMapper.INSTANCE;
        // Shows the loading indicator with its default argument
        final Function1 startLoading = disposable -> {
            controller.onRetrieveStart(null);
            return Unit.INSTANCE;
        };
        // The API call itself yields a Single, which is flattened here
        Single withLoading = single.flatMap(value -> (SingleSource) identityMapper.invoke(value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(value -> startLoading.invoke(value));
        Single withLoading2 = withLoading.doFinally(() -> controller.onRequestDone());
        final Function1 successCallback = body -> {
            BaseResponseModel model = (BaseResponseModel) body;
            controller.handleResponse(model, new SuccessDataCallback(handleOnSuccess, model));
            return Unit.INSTANCE;
        };
        final Function1 errorCallback = error -> {
            controller.handleError((Throwable) error);
            return Unit.INSTANCE;
        };
        Disposable subscribe = withLoading2.subscribe(value -> successCallback.invoke(value), value -> errorCallback.invoke(value));
        setDisposable(subscribe);
    }
}
