package app.notification.injection;

import android.content.SharedPreferences;

import ah.Schedulers;

import app.api.ApiService;

import jg.e_2;

import lg.AndroidSchedulers;

import mg.Disposable;

import qh.Function0;

import ui.base.BaseViewModel;

public final class NotificationController extends BaseViewModel {
    private final ApiService api;

    public NotificationController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * Success here skips handleResponse, unlike ArchivedVehiclesController, so whatever
     * handleResponse checks does not apply to this request.
     */
    public final void markAsOpened(final int id, final Function0 handleOnSuccess) {
        // onRequestStart and onRequestDone bracket the request; failures go to handleError and
        // never reach handleOnSuccess.
        Disposable disposable = e_2.u(() -> api.markNotificationAsOpened(id))
                .i(res -> Identity.INSTANCE.invoke((e_2) res))
                .H(Schedulers.a()).z(AndroidSchedulers.a())
                // shows the loading state with its default argument
                .m(subscription -> BaseViewModel.onRequestStart$default(NotificationController.this, null, 1, null))
                .n(() -> NotificationController.this.onRequestDone())
                .E(baseResponseModel -> new ResultCallback(handleOnSuccess).invoke(baseResponseModel),
                        th -> NotificationController.this.handleError((Throwable) th));
        // The subscription is handed to BaseViewModel.
        setDisposable(disposable);
    }
}
