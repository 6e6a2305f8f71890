package viewmodel;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.GetInvoicesRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

/**
 * View model of the invoice list: loads the company's invoices of a date range from the payment
 * API and hands the list to the screen.
 */
public final class InvoiceListPresenter extends BaseViewModel {
    private final ApiService api;

    public InvoiceListPresenter(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * Calls Invoices/GetInvoices with the request's customer code and ISO dates; a successful
     * response passes its data (the invoice list) to handleOnSuccess, a failed one goes to the
     * base error event.
     */
    public final void fetchInvoices(GetInvoicesRequest request, Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        setDisposable(Single.defer(() -> api.getInvoices("https://api.example/Payment/api/Invoices/GetInvoices",
                        request.getCustomerCode(), request.getBeginDate(), request.getEndDate()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRetrieveStart(null))
                .doFinally(() -> onRequestDone())
                .subscribe(response -> handleResponse((BaseResponseModel) response, () -> {
                    handleOnSuccess.invoke(((BaseResponseModel) response).getData());
                    return Unit.INSTANCE;
                }), error -> handleError(error)));
    }
}
