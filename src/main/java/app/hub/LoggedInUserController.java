/*
 * Fetches the logged-in user and passes the response's data to a caller's callback.
 * getLoggedInUser builds an RxJava Single that runs the API call on the io scheduler, flattens its
 * result, and delivers success or error on the Android main thread. Subscribe-time and completion
 * hooks call onRetrieveStart and onRequestDone, and the resulting subscription is stored through
 * setDisposable.
 */
package app.hub;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.GetLoggedInUserResponse;

import ui.base.BaseViewModel;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LoggedInUserController extends BaseViewModel {
    private final ApiService api;

    public LoggedInUserController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    public final void getLoggedInUser(Function1<? super GetLoggedInUserResponse, Unit> handleOnSuccess) {
        LoggedInUserController controller = this;
        // The API call is deferred until subscription, and anything it throws reaches the error
        // consumer instead of the caller.
        Single source = Single.fromCallable(() -> controller.api.getLoggedInUser());
        Function1 mapper = ResponseIdentityMapper.INSTANCE;
        // The identity mapper casts the callable's result to Single, and flatMap subscribes to
        // that inner Single, so its emission is what the callbacks see.
        Single mapped = source
                .flatMap(res -> (SingleSource) mapper.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final class StartAction extends Lambda implements Function1 {
            StartAction() {
                super(1);
            }

            public final void onStart(Disposable x) {
                LoggedInUserController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onStart((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 startAction = new StartAction();
        // doFinally runs once, after the success or error callback or when the subscription is
        // disposed.
        Single finalized = mapped
                .doOnSubscribe(x -> startAction.invoke(x))
                .doFinally(() -> controller.onRequestDone());

        // The success path hands only the response's getData value to handleOnSuccess.
        Function1 dataExtractor = new ResponseDataExtractor(handleOnSuccess);
        Consumer successConsumer = x -> dataExtractor.invoke(x);

        final class ErrorAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                this.invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                LoggedInUserController.this.handleError(error);
            }

            ErrorAction() {
                super(1);
            }
        }
        Function1 errorAction = new ErrorAction();
        Disposable disposable = finalized
                .subscribe(
                        successConsumer,
                        x -> errorAction.invoke(x));

        this.setDisposable(disposable);
    }
}
