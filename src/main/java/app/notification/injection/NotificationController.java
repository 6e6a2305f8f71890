/*
 * Sends one request that marks a notification as opened, then runs a caller's callback on success,
 * using the loading, error and disposable hooks inherited from BaseViewModel. The API call runs on
 * the io scheduler and results arrive on the Android main thread. onRequestDone runs after either
 * success or error.
 */
package app.notification.injection;

import android.content.SharedPreferences;

import io.reactivex.schedulers.Schedulers;

import api.ApiService;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

import ui.base.BaseViewModel;

public final class NotificationController extends BaseViewModel {
    private final ApiService api;

    public NotificationController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    public final void markAsOpened(final int id, final Function0 handleOnSuccess) {
        // The callable's result is cast to Single and flattened, so api.markNotificationAsOpened
        // must return a Single. Otherwise the ClassCastException ends up in handleError.
        Disposable disposable = Single.fromCallable(() -> api.markNotificationAsOpened(id))
                .flatMap(res -> Identity.INSTANCE.invoke((Single) res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // shows the loading state with its default argument
                .doOnSubscribe(subscription -> NotificationController.this.onRetrieveStart(null))
                .doFinally(() -> NotificationController.this.onRequestDone())
                .subscribe(baseResponseModel -> new ResultCallback(handleOnSuccess).invoke(baseResponseModel),
                        th -> NotificationController.this.handleError((Throwable) th));
        setDisposable(disposable);
    }
}
