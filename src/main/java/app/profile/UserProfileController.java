/*
 * Loads and updates a customer's profile through the API and caches the loaded data in userInfo.
 * fetchUserInfo and updateUserInfo build the same RxJava chain: the API call runs on the io
 * scheduler at subscription, an identity mapper flattens its nested Single, and success or error
 * arrives on the Android main thread. Each chain calls onRetrieveStart when subscribed and
 * onRequestDone when finished, and its subscription goes to setDisposable. A fetch stores the
 * response data in userInfo before the callback runs; an update hands the whole response to
 * handleResponse instead.
 */
package app.profile;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.AuthUpdateRequest;
import com.norsavio.mobilx.model.GetLoggedInUserResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * This class is used to manipulate the fetched user info and its details.
 */
public final class UserProfileController extends BaseViewModel {
    /**
     * Public field also reached through getUserInfo and setUserInfo; null until a fetch succeeds
     * or a setter runs.
     */
    public GetLoggedInUserResponse userInfo;
    /**
     * Called by the deferred callables in both request methods.
     */
    private final ApiService api;

    public UserProfileController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * Fetches the customer's info and stores it as the user info.
     *
     * @param customerId Customer id.
     * @param handleOnSuccess Callback function
     */
    public final void fetchUserInfo(int customerId, Function0 handleOnSuccess) {
        UserProfileController controller = this;
        // customerId is captured here and sent only when the Single is subscribed, which happens
        // before this method returns; exceptions from the call go to the error consumer.
        Single source = Single.fromCallable(() -> controller.api.getLoggedInUserById(customerId));
        Function1 mapper = ProfileIdentityMapper.INSTANCE;
        // flatMap subscribes to the Single the identity mapper returns, so the callbacks see its
        // emission rather than the nested Single. subscribeOn moves the API call to an io thread,
        // and observeOn moves the callbacks to the main thread.
        Single mapped = source
                .flatMap(res -> (SingleSource) mapper.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Runs on the thread that calls subscribe, before the request starts, and ignores the
        // Disposable it receives.
        final class StartAction extends Lambda implements Function1 {
            StartAction() {
                super(1);
            }

            public final void onStart(Disposable x) {
                UserProfileController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onStart((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 startAction = new StartAction();
        // doFinally fires once, after the success or error callback or when the subscription is
        // disposed.
        Single finalized = mapped
                .doOnSubscribe(x -> startAction.invoke(x))
                .doFinally(() -> controller.onRequestDone());

        final class SuccessAction extends Lambda implements Function1 {
            SuccessAction() {
                super(1);
            }

            public final void accept(BaseResponseModel it) {
                // userInfo is set before handleOnSuccess runs, so the callback can read the new
                // value through getUserInfo. Data of another type throws ClassCastException here,
                // and the callback is skipped.
                UserProfileController.this.setUserInfo((GetLoggedInUserResponse) it.getData());
                handleOnSuccess.invoke();
            }

            @Override
            public Object invoke(Object o) {
                accept((BaseResponseModel) o);
                return Unit.INSTANCE;
            }
        }
        Function1 successAction = new SuccessAction();
        Consumer successConsumer = x -> successAction.invoke(x);

        final class ErrorAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Overload resolution sends this call to invoke(Throwable), which passes the error
                // to handleError.
                this.invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                UserProfileController.this.handleError(error);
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

        // The subscription handle is passed to setDisposable; this class keeps no other reference
        // to it.
        this.setDisposable(disposable);
    }

    public final GetLoggedInUserResponse getUserInfo() {
        return this.userInfo;
    }

    public final void setUserInfo(GetLoggedInUserResponse userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Sends the customer's changed info to update his or her profile.
     *
     * @param customerId Customer id.
     * @param request Customer's changeable info to be updated on his or her profile.
     * @param handleOnSuccess Callback function
     */
    public final void updateUserInfo(int customerId, AuthUpdateRequest request, Function0 handleOnSuccess) {
        UserProfileController controller = this;
        // request and customerId are captured and sent only at subscription, on an io thread.
        Single source = Single.fromCallable(() -> controller.api.updateAuth(customerId, request));
        Function1 mapper = ProfileUpdateIdentityMapper.INSTANCE;
        Single mapped = source
                .flatMap(res -> (SingleSource) mapper.invoke(res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final class StartAction extends Lambda implements Function1 {
            StartAction() {
                super(1);
            }

            public final void onStart(Disposable x) {
                UserProfileController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onStart((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 startAction = new StartAction();
        // Same start and finish hooks as in fetchUserInfo.
        Single finalized = mapped
                .doOnSubscribe(x -> startAction.invoke(x))
                .doFinally(() -> controller.onRequestDone());

        final class SuccessAction extends Lambda implements Function1 {
            SuccessAction() {
                super(1);
            }

            public final void accept(BaseResponseModel it) {
                // The whole response, not just its data, goes to handleResponse along with
                // handleOnSuccess wrapped as an UpdateCompleteCallback; whether and when that
                // callback runs is up to handleResponse. An update leaves userInfo unchanged.
                UserProfileController.this.handleResponse(it, new UpdateCompleteCallback(handleOnSuccess));
            }

            @Override
            public Object invoke(Object o) {
                accept((BaseResponseModel) o);
                return Unit.INSTANCE;
            }
        }
        Function1 successAction = new SuccessAction();
        Consumer successConsumer = x -> successAction.invoke(x);

        final class ErrorAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                this.invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                UserProfileController.this.handleError(error);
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
