/*
 * Issues three API requests, for localization, settings and SSL. Each is an RxJava Single that
 * calls the API on the io scheduler and delivers the result on the Android main thread. Every
 * request shows a loading state when subscribed, clears it when it ends, sends errors to
 * handleError and passes its Disposable to setDisposable. Localization responses go through
 * handleResponse with a deferred DataCallback. Settings and SSL responses are unwrapped and passed
 * straight to the caller's handler.
 */
package app.settings;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SettingsController extends BaseViewModel {

    private final ApiService api;

    public SettingsController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
        super(api, sharedPreferences, controllerName);

        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    public final void getLocalization(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");

        Function1 toSource = ResponseIdentity.INSTANCE;
        // fromCallable puts off the API call until subscription. flatMap then casts the result to
        // Single and subscribes to it, so api.getLocalization must return a Single. Any other
        // result fails with ClassCastException, which goes to handleError.
        Single data = Single
                .fromCallable(() -> api.getLocalization())
                .flatMap(o -> (SingleSource) toSource.invoke(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Shows the loading state while subscribed and hides it when the request ends.
        Single request = data
                .doOnSubscribe(subscription -> onRetrieveStart(null))
                .doFinally(() -> onRequestDone());

        // Any failure in the chain goes to handleError. The handle is kept through
        // setDisposable.
        Disposable disposable = request.subscribe(
                response -> {
                    BaseResponseModel model = (BaseResponseModel) response;
                    // handleResponse receives both the model and a callback that, when run,
                    // forwards model.getData() to handleOnSuccess.
                    handleResponse(model, new DataCallback(handleOnSuccess, model));
                },
                error -> handleError((Throwable) error));
        setDisposable(disposable);
    }

    public final void getSettings(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");

        Function1 toSource = SettingsIdentity.INSTANCE;
        // Same chain as getLocalization. subscribeOn moves the API call onto an io thread, but the
        // doOnSubscribe below comes after it, so it runs on the thread that calls getSettings.
        Single data = Single
                .fromCallable(() -> api.getSettings())
                .flatMap(o -> (SingleSource) toSource.invoke(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Single request = data
                .doOnSubscribe(subscription -> onRetrieveStart(null))
                .doFinally(() -> onRequestDone());

        Function1 onSuccess = new SettingsDataHandler(handleOnSuccess);
        // Unlike in getLocalization, the response skips handleResponse. SettingsDataHandler casts
        // it to BaseResponseModel and passes on its data directly.
        Disposable disposable = request.subscribe(
                response -> onSuccess.invoke(response),
                error -> handleError((Throwable) error));
        setDisposable(disposable);
    }

    public final void getSsl(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");

        Function1 toSource = SslIdentity.INSTANCE;
        // api.getSsl must also return a Single, because SslIdentity casts its result to one.
        Single data = Single
                .fromCallable(() -> api.getSsl())
                .flatMap(o -> (SingleSource) toSource.invoke(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Single request = data
                .doOnSubscribe(subscription -> onRetrieveStart(null))
                .doFinally(() -> onRequestDone());

        Function1 onSuccess = new SslDataHandler(handleOnSuccess);
        // As in getSettings, a successful response bypasses handleResponse and goes through
        // SslDataHandler.
        Disposable disposable = request.subscribe(
                response -> onSuccess.invoke(response),
                error -> handleError((Throwable) error));
        setDisposable(disposable);
    }
}
