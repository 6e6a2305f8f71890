/*
 * View model that loads consent and permission data and sends permission updates through
 * ApiService with RxJava. getConsent, getPermission and updatePermission each build the same
 * chain. The API call is deferred in fromCallable, flattened through an identity mapper, run on
 * the io scheduler and observed on the Android main thread. onRetrieveStart fires at subscription,
 * results go to a local handler and errors to retrieveError, onRequestDone runs in doFinally, and
 * the subscription goes to setDisposable. Loaded consent and permissions are kept in two fields
 * whose getters expect them set before reading.
 */
package permissions;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.model.GetPermissionResponse;
import com.norsavio.mobilx.model.UpdatePermissionRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import api.ApiService;

import app.ui.LocaleSettings;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewModel;

public final class PermissionConsentController extends BaseViewModel {

    /**
     * Used by the request lambdas below only when a chain is subscribed, not when a request method
     * is called.
     */
    private final ApiService api;
    /**
     * Both fields stay null until a successful load. Read them through the getters, which pass an
     * unset field to Intrinsics.throwUninitializedPropertyAccessException.
     */
    public GetConsentResponse consentResponse;
    public GetPermissionResponse permissionResponse;

    /**
     * All three arguments go to BaseViewModel; only the ApiService is also kept here for the
     * requests.
     */
    public PermissionConsentController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * Runs inside fromCallable when the consent chain is subscribed. The locale sent to the API is
     * the one current at that moment, and the area comes from the caller's request.
     */
    private static final Single acceptConsentRequest$lambda$0(PermissionConsentController this$0, GetConsentRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        return this$0.api.getConsent(LocaleSettings.getCurrentLocale(), request.getArea());
    }

    /**
     * Applies the flatMap mapper to the Single from the API call and casts its result to
     * SingleSource.
     */
    private static final SingleSource acceptConsentRequest$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Adapts a Kotlin Function1 to an RxJava Consumer. getConsent uses this one for doOnSubscribe,
     * acceptConsentRequest$lambda$3 for the result and acceptConsentRequest$lambda$5 for errors.
     */
    private static final void acceptConsentRequest$lambda$2(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void acceptConsentRequest$lambda$3(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action, so onRequestDone runs once whether the consent request succeeds, fails or
     * is disposed.
     */
    private static final void acceptConsentRequest$lambda$4(PermissionConsentController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void acceptConsentRequest$lambda$5(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * The permission request takes no arguments; the call is made on the io scheduler when the
     * chain is subscribed.
     */
    private static final Single acceptPermissionLoading$lambda$5(PermissionConsentController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.api.getPermission();
    }

    /**
     * Same mapper adapter as acceptConsentRequest$lambda$1, used by the permission chain.
     */
    private static final SingleSource acceptPermissionLoading$lambda$6(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void acceptPermissionLoading$lambda$7(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void acceptPermissionLoading$lambda$9(PermissionConsentController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void acceptPermissionLoading$lambda$8(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void acceptPermissionLoading$lambda$10(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Sends the caller's request object unchanged.
     */
    private static final Single acceptUpdatePermissionLoading$lambda$12(PermissionConsentController this$0, UpdatePermissionRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        return this$0.api.updatePermission(request);
    }

    private static final SingleSource acceptUpdatePermissionLoading$lambda$13(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void acceptUpdatePermissionLoading$lambda$14(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for updatePermission; it ends loading the same way as the other two chains.
     */
    private static final void acceptUpdatePermissionLoading$lambda$15(PermissionConsentController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void acceptUpdatePermissionLoading$lambda$16(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void acceptUpdatePermissionLoading$lambda$17(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Returns as soon as the chain is subscribed. handleOnSuccess runs later on the main thread,
     * and only through the ConsentSuccessAction that handleResponse receives.
     */
    public final void getConsent(final GetConsentRequest request, final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final Function1 identity = ConsentResponseIdentity.INSTANCE;
        // fromCallable delays api.getConsent until subscription, and subscribeOn moves that call
        // onto the io scheduler. flatMap with the identity mapper subscribes to the returned
        // Single so its value becomes this chain's result. observeOn delivers that result on the
        // main thread, where the handlers below run.
        Single observeOn = Single.fromCallable(() -> acceptConsentRequest$lambda$0(this, request))
                .flatMap(o -> acceptConsentRequest$lambda$1(identity, o)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Marks the start of loading; the Disposable it receives is ignored, and onRetrieveStart
        // always gets null.
        final class ConsentLoadingStart extends Lambda implements Function1 {
            ConsentLoadingStart() {
                super(1);
            }

            public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                PermissionConsentController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((io.reactivex.disposables.Disposable) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        final Function1 loadingAction = new ConsentLoadingStart();
        // The loading start fires once, when subscribe is called at the end of this method.
        Single withLoading = observeOn.doOnSubscribe(o -> acceptConsentRequest$lambda$2(loadingAction, o));
        final class ConsentResultHandler extends Lambda implements Function1 {
            ConsentResultHandler() {
                super(1);
            }

            /**
             * Runs on the main thread with the response body. handleResponse gets the body plus a
             * ConsentSuccessAction, which stores the consent and calls handleOnSuccess when run.
             */
            public final void onResult(BaseResponseModel baseResponseModel) {
                PermissionConsentController permissionConsentController = PermissionConsentController.this;
                // A null body fails here with a NullPointerException before handleResponse is
                // reached.
                Intrinsics.checkNotNullExpressionValue(baseResponseModel, "body");
                permissionConsentController.handleResponse(baseResponseModel, new ConsentSuccessAction(PermissionConsentController.this, baseResponseModel, handleOnSuccess));
            }

            @Override
            public Object invoke(Object o) {
                onResult((BaseResponseModel) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        final Function1 resultAction = new ConsentResultHandler();
        Consumer consumer = o -> acceptConsentRequest$lambda$3(resultAction, o);
        final class ConsentErrorHandler extends Lambda implements Function1 {
            ConsentErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return kotlin.Unit.INSTANCE;
            }

            /**
             * Failures of the API call or of any step of the chain reach retrieveError on the main
             * thread; doFinally still ends the loading.
             */
            public final void invoke(Throwable th) {
                PermissionConsentController.this.retrieveError(th);
            }
        }
        final Function1 errorAction = new ConsentErrorHandler();
        // Subscribing here starts the request. doFinally runs onRequestDone after the result or
        // error consumer has returned, or when the subscription is disposed.
        io.reactivex.disposables.Disposable disposable = withLoading.doFinally(() -> acceptConsentRequest$lambda$4(this))
                .subscribe(consumer, o -> acceptConsentRequest$lambda$5(errorAction, o));
        // The string is only the label for the Intrinsics.checkNotNullExpressionValue check.
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getConsent(request: \u2026ieveError(error) })\n    }");
        // The controller keeps no other reference to this subscription; it is handed to
        // BaseViewModel's setDisposable.
        setDisposable(disposable);
    }

    /**
     * Unlike getConsent, the body is not passed to handleResponse. Any body that arrives is
     * stored, and handleOnSuccess is called with no arguments.
     */
    public final void getPermission(final kotlin.jvm.functions.Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final Function1 identity = PermissionResponseIdentity.INSTANCE;
        Single observeOn = Single.fromCallable(() -> acceptPermissionLoading$lambda$5(this))
                .flatMap(o -> acceptPermissionLoading$lambda$6(identity, o)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class PermissionLoadingStart extends Lambda implements Function1 {
            PermissionLoadingStart() {
                super(1);
            }

            public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                PermissionConsentController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((io.reactivex.disposables.Disposable) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        final Function1 loadingAction = new PermissionLoadingStart();
        // As in getConsent, onRetrieveStart fires once when the chain below is subscribed.
        Single withLoading = observeOn.doOnSubscribe(o -> acceptPermissionLoading$lambda$7(loadingAction, o));
        final class PermissionResultHandler extends Lambda implements Function1 {
            PermissionResultHandler() {
                super(1);
            }

            public final void onResult(BaseResponseModel baseResponseModel) {
                // A null body fails on getData. Null data makes setPermissionResponse throw. In
                // both cases handleOnSuccess does not run.
                PermissionConsentController.this.setPermissionResponse((GetPermissionResponse) baseResponseModel.getData());
                handleOnSuccess.invoke();
            }

            @Override
            public Object invoke(Object o) {
                onResult((BaseResponseModel) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        final Function1 resultAction = new PermissionResultHandler();
        Consumer consumer = o -> acceptPermissionLoading$lambda$8(resultAction, o);
        final class PermissionErrorHandler extends Lambda implements Function1 {
            PermissionErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // Permission load failures go to the same retrieveError handler as the other
                // requests.
                PermissionConsentController.this.retrieveError(th);
            }
        }
        final Function1 errorAction = new PermissionErrorHandler();
        // Subscribing starts the permission request; onRequestDone follows the result, the error
        // or disposal.
        io.reactivex.disposables.Disposable disposable = withLoading.doFinally(() -> acceptPermissionLoading$lambda$9(this))
                .subscribe(consumer, o -> acceptPermissionLoading$lambda$10(errorAction, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getPermission(handle\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Returns the stored consent. When it is unset, Intrinsics.throwUninitializedPropertyAccessException gets the field name and null is returned
     * only if that call returns.
     */
    public final GetConsentResponse getConsentResponse() {
        GetConsentResponse getConsentResponse = this.consentResponse;
        if (getConsentResponse != null) {
            return getConsentResponse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentResponse");
        return null;
    }

    /**
     * Returns the stored permissions. When they are unset, Intrinsics.throwUninitializedPropertyAccessException gets the field name and null is
     * returned only if that call returns.
     */
    public final GetPermissionResponse getPermissionResponse() {
        GetPermissionResponse getPermissionResponse = this.permissionResponse;
        if (getPermissionResponse != null) {
            return getPermissionResponse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("permissionResponse");
        return null;
    }

    /**
     * The not-null check keeps this field to loaded values only, so a null in the getter means
     * nothing has been stored yet.
     */
    public final void setConsentResponse(GetConsentResponse getConsentResponse) {
        Intrinsics.checkNotNullParameter(getConsentResponse, "<set-?>");
        this.consentResponse = getConsentResponse;
    }

    public final void setPermissionResponse(GetPermissionResponse getPermissionResponse) {
        Intrinsics.checkNotNullParameter(getPermissionResponse, "<set-?>");
        this.permissionResponse = getPermissionResponse;
    }

    /**
     * Follows the getConsent chain, but the success action only forwards the response data to
     * handleOnSuccess and stores nothing on the controller.
     */
    public final void updatePermission(final UpdatePermissionRequest request, final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final Function1 identity = UpdateResponseIdentity.INSTANCE;
        Single observeOn = Single.fromCallable(() -> acceptUpdatePermissionLoading$lambda$12(this, request))
                .flatMap(o -> acceptUpdatePermissionLoading$lambda$13(identity, o)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class UpdateLoadingStart extends Lambda implements Function1 {
            UpdateLoadingStart() {
                super(1);
            }

            public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                PermissionConsentController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((io.reactivex.disposables.Disposable) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        final Function1 loadingAction = new UpdateLoadingStart();
        // The loading start fires once when the update chain is subscribed below.
        Single withLoading = observeOn.doOnSubscribe(o -> acceptUpdatePermissionLoading$lambda$14(loadingAction, o));
        final class UpdateResultHandler extends Lambda implements Function1 {
            UpdateResultHandler() {
                super(1);
            }

            public final void onResult(BaseResponseModel baseResponseModel) {
                PermissionConsentController permissionConsentController = PermissionConsentController.this;
                Intrinsics.checkNotNullExpressionValue(baseResponseModel, "body");
                // handleResponse receives an UpdateSuccessAction rather than a consent action, so
                // a successful update changes no controller state.
                permissionConsentController.handleResponse(baseResponseModel, new UpdateSuccessAction(handleOnSuccess, baseResponseModel));
            }

            @Override
            public Object invoke(Object o) {
                onResult((BaseResponseModel) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        final Function1 resultAction = new UpdateResultHandler();
        Consumer consumer = o -> acceptUpdatePermissionLoading$lambda$16(resultAction, o);
        final class UpdateErrorHandler extends Lambda implements Function1 {
            UpdateErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                PermissionConsentController.this.retrieveError(th);
            }
        }
        final Function1 errorAction = new UpdateErrorHandler();
        // Subscribing sends the update; onRequestDone runs after the result, the error or
        // disposal.
        io.reactivex.disposables.Disposable disposable = withLoading.doFinally(() -> acceptUpdatePermissionLoading$lambda$15(this))
                .subscribe(consumer, o -> acceptUpdatePermissionLoading$lambda$17(errorAction, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun updatePermission(req\u2026trieveError(error)}\n    }");
        setDisposable(disposable);
    }
}
