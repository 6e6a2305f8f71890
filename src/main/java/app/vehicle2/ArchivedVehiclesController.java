package app.vehicle2;

import android.content.SharedPreferences;

import ah.Schedulers;

import app.api.ApiService;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import jg.e_2;

import lg.AndroidSchedulers;

import mg.Disposable;

import qh.Function0;
import qh.Function1;

import ui.base.BaseViewModel;

public final class ArchivedVehiclesController extends BaseViewModel {
    private final ApiService api;

    public ArchivedVehiclesController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * computeDetails goes straight to the API; the callback receives only the response data, and
     * only if handleResponse runs the delivery.
     */
    public final void getArchivedVehicles(final String customerCode, final boolean computeDetails, final Function1 handleOnSuccess) {
        // Mask 2 (binary 10) marks the second argument as omitted, so its declared default
        // replaces the null passed there.
        Disposable disposable = e_2.u(() -> ApiService.getArchivedVehicles$default(api, customerCode, null, computeDetails, 2, null))
                .i(res -> ArchivedIdentity.INSTANCE.invoke((e_2) res))
                .H(Schedulers.a()).z(AndroidSchedulers.a())
                // shows the loading state with its default argument
                .m(subscription -> BaseViewModel.onRequestStart$default(ArchivedVehiclesController.this, null, 1, null))
                .n(() -> ArchivedVehiclesController.this.onRequestDone())
                .E(baseResponseModel -> ArchivedVehiclesController.this.handleResponse((BaseResponseModel) baseResponseModel,
                                new ArchivedDataDelivery(handleOnSuccess, (BaseResponseModel) baseResponseModel)),
                        th -> ArchivedVehiclesController.this.handleError((Throwable) th));
        // Both methods in this class give their subscription to the same setDisposable.
        setDisposable(disposable);
    }

    /**
     * Unlike getArchivedVehicles, success carries no data; handleResponse decides whether the
     * no-argument callback runs.
     */
    public final void setUnArchive(final String customerCode, final int id, final Function0 handleOnSuccess) {
        Disposable disposable = e_2.u(() -> api.setUnArchive(customerCode, id))
                .i(res -> UnArchiveIdentity.INSTANCE.invoke((e_2) res))
                .H(Schedulers.a()).z(AndroidSchedulers.a())
                // shows the loading state with its default argument
                .m(subscription -> BaseViewModel.onRequestStart$default(ArchivedVehiclesController.this, null, 1, null))
                .n(() -> ArchivedVehiclesController.this.onRequestDone())
                .E(baseResponseModel -> ArchivedVehiclesController.this.handleResponse((BaseResponseModel) baseResponseModel,
                                new UnArchiveDataDelivery(handleOnSuccess)),
                        th -> ArchivedVehiclesController.this.handleError((Throwable) th));
        setDisposable(disposable);
    }
}
