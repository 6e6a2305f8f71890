/*
 * Sends account OTP requests to ApiService and routes each outcome back to the caller. Each
 * request method builds the same chain. A call* helper runs inside Single.fromCallable on the io
 * scheduler, and a shared identity mapper lets flatMap subscribe to the Single the service
 * returned. The result is observed on the Android main thread. doOnSubscribe calls the inherited
 * onRetrieveStart, and doFinally calls onRequestDone. Success bodies go through a dispatch* helper
 * to a success handler, which calls the caller's callback or, for requestOtpAddCart, the inherited
 * handleResponse. Failures go to handleError. Each chain is subscribed at once and handed to
 * setDisposable, so every method returns before its response arrives.
 */
package app.account;

import android.content.SharedPreferences;

import io.reactivex.schedulers.Schedulers;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.ConfirmAddCartOtpRequest;
import com.norsavio.mobilx.model.ConfirmMailOtpRequest;
import com.norsavio.mobilx.model.ConfirmOtpRequest;
import com.norsavio.mobilx.model.ConfirmPhoneNumberOtpRequest;
import com.norsavio.mobilx.model.ConfirmUpdateMasterpassPhoneOtpRequest;
import com.norsavio.mobilx.model.LoginRequest;
import com.norsavio.mobilx.model.RegisterUserRequest;
import com.norsavio.mobilx.model.RequestOtpAddCart;
import com.norsavio.mobilx.model.UpdateAndDeleteNumberPhoneOtpRequest;
import com.norsavio.mobilx.model.UpdateNumberMailOtpRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.ApiService;

/**
 * Runs the account OTP requests in the background, shows progress while they run
 * and hands the results to the callers on the main thread.
 */
public final class AccountController
        extends BaseViewModel {

    /**
     * Every call* helper reaches the service through this field. The same instance is also given
     * to BaseViewModel in the constructor.
     */
    private final ApiService api;

    /**
     * prefs and controllerName are only passed on to BaseViewModel. api is also kept here because
     * the static call* helpers read it through this$0.
     */
    public AccountController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * Consumer adapter for confirmOtp's success path. It runs on the main thread, passes the
     * response to ConfirmOtpSuccessHandler and discards the Unit it returns.
     */
    private static final void dispatchConfirmOtpSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for requestNumberPhoneOtp. The endpoint is reached only when the supplier
     * passed to Single.fromCallable runs, not when the chain is built. The same request type also feeds
     * deleteAccountPhoneOtp, so the public method the caller picks decides the endpoint.
     */
    private static final Single callRequestNumberPhoneOtp(AccountController this$0, UpdateAndDeleteNumberPhoneOtpRequest updateAndDeleteNumberPhoneOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(updateAndDeleteNumberPhoneOtpRequest, "$request");
        return this$0.api.updateNumberPhoneOtp(updateAndDeleteNumberPhoneOtpRequest);
    }

    /**
     * Consumer adapter for confirmOtp's error path. p0 is the Throwable, which the local error
     * handler sends to handleError.
     */
    private static final void dispatchConfirmOtpError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Mapping step for requestNumberPhoneOtp. The mapper returns its input unchanged, so this only
     * restates the value as SingleSource. A value that is not an SingleSource fails here with ClassCastException.
     */
    private static final SingleSource mapRequestNumberPhoneOtpResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * doOnSubscribe adapter for requestNumberPhoneOtp. p0 is the upstream Disposable, and this
     * runs on the caller's thread inside subscribe.
     */
    private static final void dispatchRequestNumberPhoneStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for confirmUpdateMasterpassPhone. It runs on the io scheduler and returns the
     * service's Single without subscribing to it. An exception thrown here becomes the chain's
     * error and reaches handleError.
     */
    private static final Single callConfirmMasterpassPhone(AccountController this$0, ConfirmUpdateMasterpassPhoneOtpRequest confirmUpdateMasterpassPhoneOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(confirmUpdateMasterpassPhoneOtpRequest, "$request");
        return this$0.api.confirmUpdateMasterpassPhoneOtp(confirmUpdateMasterpassPhoneOtpRequest);
    }

    /**
     * doFinally action for requestNumberPhoneOtp. It runs once per subscription: after the success
     * or error consumer has returned, or on disposal.
     */
    private static final void hideRequestNumberPhoneOtpProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * flatMap function for confirmUpdateMasterpassPhone. The mapper gives back the service's
     * Single itself, and flatMap subscribes to it from the io thread so its response flows on.
     */
    private static final SingleSource mapConfirmMasterpassPhoneResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Success consumer for requestNumberPhoneOtp. It forwards the body to
     * RequestNumberPhoneSuccessHandler on the main thread.
     */
    private static final void dispatchRequestNumberPhoneSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Start hook for confirmUpdateMasterpassPhone. The loading action it calls drops the
     * Disposable and calls onRetrieveStart(null).
     */
    private static final void dispatchConfirmMasterpassPhoneStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for requestNumberPhoneOtp. The Throwable reaches handleError, and the
     * caller's function1 is not called.
     */
    private static final void dispatchRequestNumberPhoneError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for confirmUpdateMasterpassPhone. It calls onRequestDone even when the
     * request failed or was disposed.
     */
    private static final void hideConfirmMasterpassPhoneProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Success consumer for confirmUpdateMasterpassPhone. The body goes to
     * ConfirmMasterpassPhoneSuccessHandler.
     */
    private static final void dispatchConfirmMasterpassPhoneSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for requestOtpAddCart. The captured RequestOtpAddCart object is passed to the
     * service method of the same name only once the chain is subscribed.
     */
    private static final Single callRequestOtpAddCart(AccountController this$0, RequestOtpAddCart requestOtpAddCart) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(requestOtpAddCart, "$request");
        return this$0.api.requestOtpAddCart(requestOtpAddCart);
    }

    /**
     * Error consumer for confirmUpdateMasterpassPhone. observeOn delivers it on the main thread,
     * like the success path.
     */
    private static final void dispatchConfirmMasterpassPhoneError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * flatMap function for requestOtpAddCart. flatMap would fail with NullPointerException on a
     * null source, but the mapper checks its input for null and returns it.
     */
    private static final SingleSource mapRequestOtpAddCartResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Start hook for requestOtpAddCart. It fires synchronously before requestOtpAddCart returns.
     */
    private static final void dispatchRequestOtpAddCartStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for confirmUpdateNumberMail. It calls confirmUpdateNumberMailOtp, while
     * callConfirmDeleteAccount sends the same ConfirmMailOtpRequest type to
     * confirmDeleteAccountMailOtp.
     */
    private static final Single callConfirmNumberMail(AccountController this$0, ConfirmMailOtpRequest confirmMailOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(confirmMailOtpRequest, "$request");
        return this$0.api.confirmUpdateNumberMailOtp(confirmMailOtpRequest);
    }

    /**
     * doFinally action for requestOtpAddCart. It runs after the success handler, so onRequestDone
     * comes after handleResponse.
     */
    private static final void hideRequestOtpAddCartProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * flatMap function for confirmUpdateNumberMail. It subscribes the chain to the Single that
     * confirmUpdateNumberMailOtp produced.
     */
    private static final SingleSource mapConfirmNumberMailResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Success consumer for requestOtpAddCart. Its handler gives the body to handleResponse rather
     * than straight to the caller.
     */
    private static final void dispatchRequestOtpAddCartSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Start hook for confirmUpdateNumberMail. It runs on the thread that called
     * confirmUpdateNumberMail, not on the io scheduler, because the subscription reaches
     * doOnSubscribe before subscribeOn switches threads.
     */
    private static final void dispatchConfirmNumberMailStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for requestOtpAddCart. Its handler calls handleError and never builds a
     * RequestOtpAddCartCompleteCallback.
     */
    private static final void dispatchRequestOtpAddCartError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for confirmUpdateNumberMail. It runs once when the chain ends or is
     * disposed.
     */
    private static final void hideConfirmNumberMailProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Success consumer for confirmUpdateNumberMail. ConfirmNumberMailSuccessHandler forwards the
     * body unchanged.
     */
    private static final void dispatchConfirmNumberMailSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for requestUpdateMasterpass. There is no request object, so only this$0 is
     * checked before updateMasterpassPhoneOtp is called with no arguments.
     */
    private static final Single callRequestMasterpass(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.api.updateMasterpassPhoneOtp();
    }

    /**
     * Error consumer for confirmUpdateNumberMail. Every Throwable ends here: from the supplier,
     * from the flatMap cast or from the service's Single.
     */
    private static final void dispatchConfirmNumberMailError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * flatMap function for requestUpdateMasterpass. The cast to SingleSource holds because the
     * mapper returns the Single it was given.
     */
    private static final SingleSource mapRequestMasterpassResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Start hook for requestUpdateMasterpass. p0 is the Disposable, which the loading action
     * ignores.
     */
    private static final void dispatchRequestMasterpassStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for confirmUpdateNumberPhone. It sends the request to
     * confirmUpdateNumberPhoneOtp, while callConfirmDeleteNumberPhone sends the same type to
     * confirmDeleteAccountPhoneOtp.
     */
    private static final Single callConfirmUpdateNumberPhone(AccountController this$0, ConfirmPhoneNumberOtpRequest confirmPhoneNumberOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(confirmPhoneNumberOtpRequest, "$request");
        return this$0.api.confirmUpdateNumberPhoneOtp(confirmPhoneNumberOtpRequest);
    }

    /**
     * doFinally action for requestUpdateMasterpass. Within one subscription it pairs the start
     * hook's onRetrieveStart with exactly one onRequestDone.
     */
    private static final void hideRequestMasterpassProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * flatMap function for confirmUpdateNumberPhone. With ConfirmPhoneResultMapper it makes
     * confirmUpdateNumberPhoneOtp's response the chain's value.
     */
    private static final SingleSource mapConfirmPhoneResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Success consumer for requestUpdateMasterpass. RequestMasterpassSuccessHandler calls the
     * untyped handleOnSuccess with the body.
     */
    private static final void dispatchRequestMasterpassSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Start hook for confirmUpdateNumberPhone. Each call of that method builds a separate chain,
     * so two quick calls fire this hook twice.
     */
    private static final void dispatchConfirmPhoneStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for requestUpdateMasterpass. The local handler casts p0 to Throwable before
     * calling handleError.
     */
    private static final void dispatchRequestMasterpassError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for confirmUpdateNumberPhone. It also fires when the subscription is
     * disposed before any response arrives.
     */
    private static final void hideConfirmPhoneProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Success consumer for confirmUpdateNumberPhone. It forwards the body to
     * ConfirmPhoneSuccessHandler on the main thread.
     */
    private static final void dispatchConfirmPhoneSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Success consumer for resendOtp. Its local handler hands each body to handleResult with no
     * handleResponse step in between.
     */
    private static final void dispatchResendOtpSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for confirmUpdateNumberPhone. handleOnSuccess is not called on this path.
     */
    private static final void dispatchConfirmPhoneError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for resendOtp. Only handleError is told of a failure; handleResult is not
     * called.
     */
    private static final void dispatchResendOtpError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for resendOtp. The LoginRequest is sent to requestOtp on the io scheduler.
     */
    private static final Single callResendOtp(AccountController this$0, LoginRequest loginRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(loginRequest, "$request");
        return this$0.api.requestOtp(loginRequest);
    }

    /**
     * Supplier body for registerUser. The RegisterUserRequest reaches register only when the chain
     * is subscribed.
     */
    private static final Single callRegisterUser(AccountController this$0, RegisterUserRequest registerUserRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(registerUserRequest, "$request");
        return this$0.api.register(registerUserRequest);
    }

    /**
     * flatMap function for resendOtp. It makes requestOtp's response the value that handleResult
     * later receives.
     */
    private static final SingleSource mapResendOtpResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * flatMap function for registerUser. It uses RegisterUserResultMapper.INSTANCE, so register's
     * Single is subscribed as it is.
     */
    private static final SingleSource mapRegisterUserResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Start hook for resendOtp. It fires before resendOtp returns, on the caller's thread.
     */
    private static final void dispatchResendOtpStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Start hook for registerUser. The loading action it calls drops the Disposable and passes
     * null on.
     */
    private static final void dispatchRegisterUserStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for resendOtp. It runs after handleResult or handleError has returned.
     */
    private static final void hideResendOtpProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Supplier body for confirmAddCartOtp. customerCode is checked before request, and both go to
     * the service with customerCode first, matching the public method's order.
     */
    private static final Single callConfirmAddCart(AccountController this$0, String string, ConfirmAddCartOtpRequest confirmAddCartOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(string, "$customerCode");
        Intrinsics.checkNotNullParameter(confirmAddCartOtpRequest, "$request");
        return this$0.api.confirmAddCartOtp(string, confirmAddCartOtpRequest);
    }

    /**
     * doFinally action for registerUser. It calls onRequestDone on success, failure and disposal
     * alike.
     */
    private static final void hideRegisterUserProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * flatMap function for confirmAddCartOtp. It returns the service's Single for flatMap to
     * subscribe to.
     */
    private static final SingleSource mapConfirmAddCartResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Success consumer for registerUser. The local handler checks the body for null, then calls
     * handleOnSuccess with it.
     */
    private static final void dispatchRegisterUserSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Start hook for confirmAddCartOtp. It runs on the calling thread during subscribe.
     */
    private static final void dispatchConfirmAddCartStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for registerUser. It routes the Throwable to handleError.
     */
    private static final void dispatchRegisterUserError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for confirmAddCartOtp. onRequestDone runs only after the success or error
     * consumer finishes.
     */
    private static final void hideConfirmAddCartProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Success consumer for confirmAddCartOtp. The body passes to ConfirmAddCartSuccessHandler.
     */
    private static final void dispatchConfirmAddCartSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for requestDeleteAccount. deleteAccountMailOtp takes no arguments, so only
     * this$0 is checked.
     */
    private static final Single callRequestDeleteAccount(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.api.deleteAccountMailOtp();
    }

    /**
     * Error consumer for confirmAddCartOtp. handleOnSuccess is skipped and handleError receives
     * the Throwable.
     */
    private static final void dispatchConfirmAddCartError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * flatMap function for requestDeleteAccount. It turns the emitted Single from
     * deleteAccountMailOtp into the response that flows on.
     */
    private static final SingleSource mapRequestDeleteAccountResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Start hook for requestDeleteAccount. It fires once per call, before the request is scheduled
     * on io.
     */
    private static final void dispatchRequestDeleteAccountStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for confirmDeleteAccount. It sends the ConfirmMailOtpRequest to
     * confirmDeleteAccountMailOtp.
     */
    private static final Single callConfirmDeleteAccount(AccountController this$0, ConfirmMailOtpRequest confirmMailOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(confirmMailOtpRequest, "$request");
        return this$0.api.confirmDeleteAccountMailOtp(confirmMailOtpRequest);
    }

    /**
     * doFinally action for requestDeleteAccount. It ends the progress started by the start hook
     * whatever the outcome.
     */
    private static final void hideRequestDeleteAccountProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * flatMap function for confirmDeleteAccount. The mapper's result is cast to SingleSource and
     * subscribed by flatMap.
     */
    private static final SingleSource mapConfirmDeleteAccountResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Success consumer for requestDeleteAccount. RequestDeleteAccountSuccessHandler passes the
     * body to the untyped handleOnSuccess.
     */
    private static final void dispatchRequestDeleteAccountSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Start hook for confirmDeleteAccount. It runs synchronously inside subscribe.
     */
    private static final void dispatchConfirmDeleteAccountStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for requestDeleteAccount. handleOnSuccess never sees failures.
     */
    private static final void dispatchRequestDeleteAccountError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for confirmDeleteAccount. It calls onRequestDone after the consumer, or on
     * disposal.
     */
    private static final void hideConfirmDeleteAccountProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Success consumer for confirmDeleteAccount. The body is handed to
     * ConfirmDeleteAccountSuccessHandler on the main thread.
     */
    private static final void dispatchConfirmDeleteAccountSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for requestDeleteNumberPhone. Given the same request type as
     * callRequestNumberPhoneOtp, it calls deleteAccountPhoneOtp instead.
     */
    private static final Single callRequestDeleteNumberPhone(AccountController this$0, UpdateAndDeleteNumberPhoneOtpRequest updateAndDeleteNumberPhoneOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(updateAndDeleteNumberPhoneOtpRequest, "$request");
        return this$0.api.deleteAccountPhoneOtp(updateAndDeleteNumberPhoneOtpRequest);
    }

    /**
     * Error consumer for confirmDeleteAccount. The Throwable goes to handleError.
     */
    private static final void dispatchConfirmDeleteAccountError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * flatMap function for requestDeleteNumberPhone. It makes deleteAccountPhoneOtp's response the
     * chain's value.
     */
    private static final SingleSource mapRequestDeleteNumberPhoneResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Start hook for requestDeleteNumberPhone. It fires on the caller's thread.
     */
    private static final void dispatchRequestDeleteNumberPhoneStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for confirmDeleteNumberPhone. The ConfirmPhoneNumberOtpRequest goes to
     * confirmDeleteAccountPhoneOtp.
     */
    private static final Single callConfirmDeleteNumberPhone(AccountController this$0, ConfirmPhoneNumberOtpRequest confirmPhoneNumberOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(confirmPhoneNumberOtpRequest, "$request");
        return this$0.api.confirmDeleteAccountPhoneOtp(confirmPhoneNumberOtpRequest);
    }

    /**
     * doFinally action for requestDeleteNumberPhone. It runs once per subscription, on whichever
     * thread ends or disposes it.
     */
    private static final void hideRequestDeleteNumberPhoneProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * flatMap function for confirmDeleteNumberPhone. flatMap subscribes to the Single returned by
     * confirmDeleteAccountPhoneOtp.
     */
    private static final SingleSource mapConfirmDeleteNumberPhoneResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Success consumer for requestDeleteNumberPhone. It forwards to
     * RequestDeleteNumberPhoneSuccessHandler.
     */
    private static final void dispatchRequestDeleteNumberPhoneSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Start hook for confirmDeleteNumberPhone. The Disposable p0 is not passed on to
     * onRetrieveStart.
     */
    private static final void dispatchConfirmDeleteNumberPhoneStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for requestDeleteNumberPhone. It reports through handleError only.
     */
    private static final void dispatchRequestDeleteNumberPhoneError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for confirmDeleteNumberPhone. It calls onRequestDone after the outcome has
     * been delivered.
     */
    private static final void hideConfirmDeleteNumberPhoneProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Success consumer for confirmDeleteNumberPhone. The body reaches
     * ConfirmDeleteNumberPhoneSuccessHandler.
     */
    private static final void dispatchConfirmDeleteNumberPhoneSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for requestNumberMailOtp. It sends the UpdateNumberMailOtpRequest to
     * updateNumberMailOtp on the io scheduler.
     */
    private static final Single callRequestNumberMail(AccountController this$0, UpdateNumberMailOtpRequest updateNumberMailOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(updateNumberMailOtpRequest, "$request");
        return this$0.api.updateNumberMailOtp(updateNumberMailOtpRequest);
    }

    /**
     * Error consumer for confirmDeleteNumberPhone. handleOnSuccess is not called when the request
     * fails.
     */
    private static final void dispatchConfirmDeleteNumberPhoneError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * flatMap function for requestNumberMailOtp. It subscribes the chain to updateNumberMailOtp's
     * Single.
     */
    private static final SingleSource mapRequestNumberMailResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Start hook for requestNumberMailOtp. It runs before the method returns.
     */
    private static final void dispatchRequestNumberMailStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Supplier body for confirmOtp. The ConfirmOtpRequest is passed to confirmOtp on the service
     * at subscription time.
     */
    private static final Single callConfirmOtp(AccountController this$0, ConfirmOtpRequest confirmOtpRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(confirmOtpRequest, "$request");
        return this$0.api.confirmOtp(confirmOtpRequest);
    }

    /**
     * doFinally action for requestNumberMailOtp. It closes the progress on success, failure or
     * disposal.
     */
    private static final void hideRequestNumberMailProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * flatMap function for confirmOtp. With ConfirmOtpResultMapper the service's response becomes
     * the value the success consumer gets.
     */
    private static final SingleSource mapConfirmOtpResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Success consumer for requestNumberMailOtp. RequestNumberMailSuccessHandler calls the untyped
     * handleOnSuccess with the body.
     */
    private static final void dispatchRequestNumberMailSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Start hook for confirmOtp. It fires synchronously on the thread that called confirmOtp.
     */
    private static final void dispatchConfirmOtpStart(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Error consumer for requestNumberMailOtp. The Throwable is handed to handleError.
     */
    private static final void dispatchRequestNumberMailError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * doFinally action for confirmOtp. onRequestDone follows the success or error consumer.
     */
    private static final void hideConfirmOtpProgress(AccountController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Confirms the code for a masterpass phone change. handleOnSuccess gets the raw
     * BaseResponseModel on the main thread, while failures go to handleError instead. Both
     * arguments fail fast on null before any chain is built.
     */
    public final void confirmUpdateMasterpassPhone(ConfirmUpdateMasterpassPhoneOtpRequest request, Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // The lambdas and local classes below capture this$0, and the static helpers take it as an
        // explicit argument.
        AccountController this$0 = this;

        // Nothing is sent yet. fromCallable defers callConfirmMasterpassPhone until subscribe, and
        // the outer Single emits the service's Single itself, not its response. If the supplier
        // returned null, fromCallable would signal a NullPointerException, which would reach
        // handleError.
        Single source = Single.fromCallable(() -> callConfirmMasterpassPhone(this$0, request));
        // One stateless shared instance serves every call.
        Function1 mapper = ConfirmMasterpassPhoneResultMapper.INSTANCE;
        // The mapping step leaves the value as it is. Schedulers.io() and AndroidSchedulers.mainThread() are
        // applied in this same order in every request method here.
        Single scheduled = source.flatMap(value -> mapConfirmMasterpassPhoneResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Loading action for doOnSubscribe. It takes the Disposable but passes null to
        // onRetrieveStart.
        final class ConfirmMasterpassPhoneLoadingAction extends Lambda implements Function1 {
            ConfirmMasterpassPhoneLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new ConfirmMasterpassPhoneLoadingAction();
        // doOnSubscribe sits below observeOn, so the start hook runs synchronously on the calling
        // thread before subscribe returns. doFinally runs once, after the success or error
        // consumer has returned or on disposal.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchConfirmMasterpassPhoneStart(loadingAction, value)).doFinally(() -> hideConfirmMasterpassPhoneProgress(this$0));

        // A new handler per call wraps handleOnSuccess and checks the body for null before
        // forwarding it.
        Function1 successHandler = new ConfirmMasterpassPhoneSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchConfirmMasterpassPhoneSuccess(successHandler, value);
        // Error handler. The Throwable from the supplier, the flatMap cast or the service's Single
        // goes to the inherited handleError, and handleOnSuccess is not called.
        final class ConfirmMasterpassPhoneErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                this$0.handleError(error);
            }

            ConfirmMasterpassPhoneErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ConfirmMasterpassPhoneErrorHandler();
        // Subscribing here starts the request at once. An exception thrown by handleOnSuccess
        // inside the success consumer is not sent to the error consumer; RxJava routes it to
        // RxJavaPlugins.onError instead.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchConfirmMasterpassPhoneError(errorHandler, value));

        // Fails at once if subscribe returned null. The string is only the message of that
        // failure.
        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun confirmUpdateMasterp\u2026ieveError(error) })\n    }");

        // The inherited setDisposable receives the subscription; no other reference to it is kept
        // in this method.
        setDisposable(newDisposable);
    }

    /**
     * Asks for a code before adding a cart. Unlike the other methods, handleOnSuccess takes no
     * argument and is never called directly: it is wrapped in RequestOtpAddCartCompleteCallback
     * and given, with the body, to the inherited handleResponse.
     */
    public final void requestOtpAddCart(RequestOtpAddCart request, Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // callRequestOtpAddCart runs only at subscription, on the io scheduler. An exception it
        // throws becomes an error on this Single.
        Single source = Single.fromCallable(() -> callRequestOtpAddCart(this$0, request));
        Function1 mapper = RequestOtpAddCartResultMapper.INSTANCE;
        Single scheduled = source.flatMap(value -> mapRequestOtpAddCartResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class RequestOtpAddCartLoadingAction extends Lambda implements Function1 {
            RequestOtpAddCartLoadingAction() {
                super(1);
            }

            /**
             * The Disposable is not used; progress starts through onRetrieveStart(null).
             */
            public final void showProgress(Disposable disposable) {
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new RequestOtpAddCartLoadingAction();
        // Progress starts on the calling thread during subscribe, and onRequestDone runs after the
        // success handler below has returned, so handleResponse is called before onRequestDone.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchRequestOtpAddCartStart(loadingAction, value)).doFinally(() -> hideRequestOtpAddCartProgress(this$0));

        // Local success handler. Whether and when handleOnSuccess runs rests on the inherited
        // handleResponse, which gets both the body and the wrapped callback.
        final class RequestOtpAddCartSuccessHandler extends Lambda implements Function1 {
            RequestOtpAddCartSuccessHandler() {
                super(1);
            }

            public final void onResponse(BaseResponseModel body) {
                // Rejects a null body before handleResponse sees it.
                Intrinsics.checkNotNullExpressionValue(body, "body");
                // A new wrapper is built for each response. It only calls handleOnSuccess with no
                // arguments.
                this$0.handleResponse(body, new RequestOtpAddCartCompleteCallback(handleOnSuccess));
            }

            @Override
            public Object invoke(Object value) {
                onResponse((BaseResponseModel) value);
                return Unit.INSTANCE;
            }
        }
        Function1 successHandler = new RequestOtpAddCartSuccessHandler();
        Consumer consumer = value -> dispatchRequestOtpAddCartSuccess(successHandler, value);
        // Failures bypass handleResponse and go straight to handleError, so handleOnSuccess is not
        // reached on that path.
        final class RequestOtpAddCartErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                this$0.handleError(error);
            }

            RequestOtpAddCartErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new RequestOtpAddCartErrorHandler();
        // Starts the request. The returned Disposable is the only handle on it, and it goes
        // straight to setDisposable.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchRequestOtpAddCartError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun requestOtpAddCart(re\u2026or) }\n            )\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Confirms the code for an e-mail change. ConfirmMailOtpRequest is also what
     * confirmDeleteAccount takes, so the method called decides which endpoint receives the code.
     */
    public final void confirmUpdateNumberMail(ConfirmMailOtpRequest request, Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // The supplier captures request and calls callConfirmNumberMail only once the chain is
        // subscribed. Each call of this method sends exactly one request.
        Single source = Single.fromCallable(() -> callConfirmNumberMail(this$0, request));
        Function1 mapper = ConfirmNumberMailResultMapper.INSTANCE;
        // flatMap subscribes to the Single from confirmUpdateNumberMailOtp. Its response, moved to
        // the main thread, is what the success consumer sees.
        Single scheduled = source.flatMap(value -> mapConfirmNumberMailResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ConfirmNumberMailLoadingAction extends Lambda implements Function1 {
            ConfirmNumberMailLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // Passes null, not the Disposable it was given.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new ConfirmNumberMailLoadingAction();
        // If the chain is disposed before a response arrives, doFinally still calls onRequestDone,
        // but neither consumer runs.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchConfirmNumberMailStart(loadingAction, value)).doFinally(() -> hideConfirmNumberMailProgress(this$0));

        // ConfirmNumberMailSuccessHandler forwards the body unchanged to handleOnSuccess.
        Function1 successHandler = new ConfirmNumberMailSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchConfirmNumberMailSuccess(successHandler, value);
        final class ConfirmNumberMailErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Every failure of this chain ends here, including a ClassCastException from the
                // flatMap cast.
                this$0.handleError(error);
            }

            ConfirmNumberMailErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ConfirmNumberMailErrorHandler();
        // Subscription starts the io work and returns immediately; callbacks arrive later on the
        // main thread.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchConfirmNumberMailError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun confirmUpdateNumberM\u2026ieveError(error) })\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Asks for a code to change the masterpass phone. There is no request parameter, so only
     * handleOnSuccess is checked. The untyped Function1 is called with the BaseResponseModel
     * through RequestMasterpassSuccessHandler.
     */
    public final void requestUpdateMasterpass(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // callRequestMasterpass calls updateMasterpassPhoneOtp with no arguments when the chain is
        // subscribed.
        Single source = Single.fromCallable(() -> callRequestMasterpass(this$0));
        Function1 mapper = RequestMasterpassResultMapper.INSTANCE;
        Single scheduled = source.flatMap(value -> mapRequestMasterpassResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class RequestMasterpassLoadingAction extends Lambda implements Function1 {
            RequestMasterpassLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // Ignores the Disposable and calls onRetrieveStart(null), as in the other loading
                // actions.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new RequestMasterpassLoadingAction();
        // The start hook fires during subscribe on the caller's thread. The end hook fires after
        // the outcome is delivered on the main thread, or on disposal.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchRequestMasterpassStart(loadingAction, value)).doFinally(() -> hideRequestMasterpassProgress(this$0));

        // Since handleOnSuccess is untyped here, a callback expecting another argument type would
        // fail only when the body is passed to it.
        Function1 successHandler = new RequestMasterpassSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchRequestMasterpassSuccess(successHandler, value);
        final class RequestMasterpassErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // handleError receives the failure; handleOnSuccess does not.
                this$0.handleError(error);
            }

            RequestMasterpassErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new RequestMasterpassErrorHandler();
        // Subscribes immediately, so the io work can start before requestUpdateMasterpass returns.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchRequestMasterpassError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun requestUpdateMasterp\u2026ieveError(error) })\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Confirms the code for a phone number change. ConfirmPhoneNumberOtpRequest is also what
     * confirmDeleteNumberPhone takes, and that method sends it to confirmDeleteAccountPhoneOtp
     * instead.
     */
    public final void confirmUpdateNumberPhone(ConfirmPhoneNumberOtpRequest request, Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // Deferred: confirmUpdateNumberPhoneOtp is reached only when subscribe runs the supplier
        // on the io scheduler.
        Single source = Single.fromCallable(() -> callConfirmUpdateNumberPhone(this$0, request));
        Function1 mapper = ConfirmPhoneResultMapper.INSTANCE;
        // After flatMap, the chain carries the service's response rather than the Single that
        // wrapped it.
        Single scheduled = source.flatMap(value -> mapConfirmPhoneResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ConfirmPhoneLoadingAction extends Lambda implements Function1 {
            ConfirmPhoneLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // onRetrieveStart always gets null from here.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new ConfirmPhoneLoadingAction();
        // Hooks are added after observeOn, so the start hook sees the caller's thread and
        // doFinally follows the main-thread consumer.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchConfirmPhoneStart(loadingAction, value)).doFinally(() -> hideConfirmPhoneProgress(this$0));

        // ConfirmPhoneSuccessHandler rejects a null body, then calls handleOnSuccess with it.
        Function1 successHandler = new ConfirmPhoneSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchConfirmPhoneSuccess(successHandler, value);
        final class ConfirmPhoneErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Any Throwable, from the service or from the cast in the flatMap step, is given
                // to handleError.
                this$0.handleError(error);
            }

            ConfirmPhoneErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ConfirmPhoneErrorHandler();
        // The request starts here; setDisposable receives the resulting subscription.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchConfirmPhoneError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun confirmUpdateNumberP\u2026ieveError(error) })\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Requests a fresh code from the login request data. handleResult receives every body that
     * arrives, and no handleResponse step sits in between, unlike requestOtpAddCart. Only call or
     * transport failures go to handleError.
     */
    public final void resendOtp(LoginRequest request, Function1<? super BaseResponseModel, Unit> handleResult) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleResult, "handleResult");
        AccountController this$0 = this;

        // The LoginRequest is captured and sent to requestOtp only once the chain is subscribed.
        Single source = Single.fromCallable(() -> callResendOtp(this$0, request));
        Function1 mapper = ResendOtpResultMapper.INSTANCE;
        // requestOtp's Single is flattened by the identity mapper, so the response itself travels
        // to the main thread.
        Single scheduled = source.flatMap(value -> mapResendOtpResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ResendOtpLoadingAction extends Lambda implements Function1 {
            ResendOtpLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // The Disposable argument is dropped; null goes to onRetrieveStart.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new ResendOtpLoadingAction();
        // The start hook runs before resendOtp returns. onRequestDone follows the handleResult or
        // handleError call.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchResendOtpStart(loadingAction, value)).doFinally(() -> hideResendOtpProgress(this$0));

        // Local handler that forwards the body to handleResult after a null check.
        final class ResendOtpSuccessHandler extends Lambda implements Function1 {
            ResendOtpSuccessHandler() {
                super(1);
            }

            public final void onResponse(BaseResponseModel body) {
                // A null body fails here, before handleResult is reached.
                Intrinsics.checkNotNullExpressionValue(body, "body");
                // The body goes to the caller, which tells success from failure.
                handleResult.invoke(body);
            }

            @Override
            public Object invoke(Object value) {
                onResponse((BaseResponseModel) value);
                return Unit.INSTANCE;
            }
        }
        Function1 successHandler = new ResendOtpSuccessHandler();
        Consumer consumer = value -> dispatchResendOtpSuccess(successHandler, value);
        final class ResendOtpErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Failures go only to handleError; handleResult is not called on this path.
                this$0.handleError(error);
            }

            ResendOtpErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ResendOtpErrorHandler();
        // Subscribes at once; callbacks arrive later on the main thread.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchResendOtpError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun resendOtp(request: L\u2026or) }\n            )\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Registers a user. The local handler gives the body straight to handleOnSuccess, with no
     * handleResponse step.
     */
    public final void registerUser(RegisterUserRequest request, Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // register is called only when the chain is subscribed, on the io scheduler.
        Single source = Single.fromCallable(() -> callRegisterUser(this$0, request));
        Function1 mapper = RegisterUserResultMapper.INSTANCE;
        // flatMap subscribes to register's Single so that its response becomes the chain's value.
        Single scheduled = source.flatMap(value -> mapRegisterUserResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class RegisterUserLoadingAction extends Lambda implements Function1 {
            RegisterUserLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // Starts progress with null instead of the given Disposable.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new RegisterUserLoadingAction();
        // The start hook fires on the caller's thread during subscribe. doFinally runs after the
        // consumer, or on disposal.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchRegisterUserStart(loadingAction, value)).doFinally(() -> hideRegisterUserProgress(this$0));

        // Local success handler, built once per registerUser call.
        final class RegisterUserSuccessHandler extends Lambda implements Function1 {
            RegisterUserSuccessHandler() {
                super(1);
            }

            public final void onResponse(BaseResponseModel body) {
                // Rejects a null body before calling handleOnSuccess.
                Intrinsics.checkNotNullExpressionValue(body, "body");
                handleOnSuccess.invoke(body);
            }

            @Override
            public Object invoke(Object value) {
                onResponse((BaseResponseModel) value);
                return Unit.INSTANCE;
            }
        }
        Function1 successHandler = new RegisterUserSuccessHandler();
        Consumer consumer = value -> dispatchRegisterUserSuccess(successHandler, value);
        final class RegisterUserErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Failures of register, or of the chain around it, go to handleError.
                this$0.handleError(error);
            }

            RegisterUserErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new RegisterUserErrorHandler();
        // Starting the subscription sends the request; setDisposable receives it.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchRegisterUserError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun registerUser(request\u2026or) }\n            )\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Confirms the add-cart code for a customer. customerCode and request are null-checked here
     * and again in callConfirmAddCart, and they go to the service in that order.
     */
    public final void confirmAddCartOtp(String customerCode, ConfirmAddCartOtpRequest request, Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // Both customerCode and request are captured, and the service call waits for subscription.
        Single source = Single.fromCallable(() -> callConfirmAddCart(this$0, customerCode, request));
        Function1 mapper = ConfirmAddCartResultMapper.INSTANCE;
        // flatMap with ConfirmAddCartResultMapper makes confirmAddCartOtp's response the chain's
        // value, delivered on the main thread.
        Single scheduled = source.flatMap(value -> mapConfirmAddCartResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ConfirmAddCartLoadingAction extends Lambda implements Function1 {
            ConfirmAddCartLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // onRetrieveStart gets null, not the Disposable.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new ConfirmAddCartLoadingAction();
        // The start hook runs synchronously in subscribe. doFinally calls onRequestDone after the
        // consumer finishes.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchConfirmAddCartStart(loadingAction, value)).doFinally(() -> hideConfirmAddCartProgress(this$0));

        // ConfirmAddCartSuccessHandler passes the body unchanged to handleOnSuccess.
        Function1 successHandler = new ConfirmAddCartSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchConfirmAddCartSuccess(successHandler, value);
        final class ConfirmAddCartErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Any Throwable from this chain is handed to handleError.
                this$0.handleError(error);
            }

            ConfirmAddCartErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ConfirmAddCartErrorHandler();
        // Subscribes now, so the request is sent without waiting for another call.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchConfirmAddCartError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun confirmAddCartOtp(cu\u2026or) }\n            )\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Asks for an e-mail code before account deletion. There is no request object:
     * deleteAccountMailOtp is called with no arguments. confirmDeleteAccount later sends a code to
     * confirmDeleteAccountMailOtp.
     */
    public final void requestDeleteAccount(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // callRequestDeleteAccount runs on the io scheduler once the chain is subscribed.
        Single source = Single.fromCallable(() -> callRequestDeleteAccount(this$0));
        Function1 mapper = RequestDeleteAccountResultMapper.INSTANCE;
        Single scheduled = source.flatMap(value -> mapRequestDeleteAccountResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class RequestDeleteAccountLoadingAction extends Lambda implements Function1 {
            RequestDeleteAccountLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // Drops the Disposable and calls onRetrieveStart(null).
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new RequestDeleteAccountLoadingAction();
        // Progress begins on the calling thread inside subscribe and ends after the consumer or on
        // disposal.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchRequestDeleteAccountStart(loadingAction, value)).doFinally(() -> hideRequestDeleteAccountProgress(this$0));

        // The untyped handleOnSuccess receives the BaseResponseModel through
        // RequestDeleteAccountSuccessHandler.
        Function1 successHandler = new RequestDeleteAccountSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchRequestDeleteAccountSuccess(successHandler, value);
        final class RequestDeleteAccountErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Failures are reported only through handleError.
                this$0.handleError(error);
            }

            RequestDeleteAccountErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new RequestDeleteAccountErrorHandler();
        // Starts the request and gets the subscription that setDisposable receives.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchRequestDeleteAccountError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun requestDeleteAccount\u2026ieveError(error) })\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Confirms account deletion with a ConfirmMailOtpRequest, which is sent to
     * confirmDeleteAccountMailOtp. confirmUpdateNumberMail takes the same type but calls another
     * endpoint.
     */
    public final void confirmDeleteAccount(ConfirmMailOtpRequest request, Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // The request is captured and sent only once subscribe runs the supplier on io.
        Single source = Single.fromCallable(() -> callConfirmDeleteAccount(this$0, request));
        Function1 mapper = ConfirmDeleteAccountResultMapper.INSTANCE;
        // The identity flatMap lets the response of confirmDeleteAccountMailOtp reach the main
        // thread.
        Single scheduled = source.flatMap(value -> mapConfirmDeleteAccountResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ConfirmDeleteAccountLoadingAction extends Lambda implements Function1 {
            ConfirmDeleteAccountLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // The Disposable is ignored; onRetrieveStart gets null.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new ConfirmDeleteAccountLoadingAction();
        // The start hook fires before confirmDeleteAccount returns. onRequestDone runs after the
        // outcome is delivered.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchConfirmDeleteAccountStart(loadingAction, value)).doFinally(() -> hideConfirmDeleteAccountProgress(this$0));

        // ConfirmDeleteAccountSuccessHandler checks the body for null and forwards it.
        Function1 successHandler = new ConfirmDeleteAccountSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchConfirmDeleteAccountSuccess(successHandler, value);
        final class ConfirmDeleteAccountErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Any failure is handed to handleError, and handleOnSuccess is skipped.
                this$0.handleError(error);
            }

            ConfirmDeleteAccountErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ConfirmDeleteAccountErrorHandler();
        // Subscribes immediately; the callbacks run later on the main thread.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchConfirmDeleteAccountError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun confirmDeleteAccount\u2026ieveError(error) })\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Asks for a code before deleting the phone number. It takes the same request type as
     * requestNumberPhoneOtp, but its supplier calls deleteAccountPhoneOtp.
     */
    public final void requestDeleteNumberPhone(UpdateAndDeleteNumberPhoneOtpRequest request, Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // callRequestDeleteNumberPhone runs only when the chain is subscribed.
        Single source = Single.fromCallable(() -> callRequestDeleteNumberPhone(this$0, request));
        Function1 mapper = RequestDeleteNumberPhoneResultMapper.INSTANCE;
        // The response of deleteAccountPhoneOtp becomes the chain's value and is observed on the
        // main thread.
        Single scheduled = source.flatMap(value -> mapRequestDeleteNumberPhoneResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class RequestDeleteNumberPhoneLoadingAction extends Lambda implements Function1 {
            RequestDeleteNumberPhoneLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // Passes null on to onRetrieveStart and ignores the Disposable.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new RequestDeleteNumberPhoneLoadingAction();
        // The start hook runs on the calling thread. doFinally follows the consumer, or fires on
        // disposal.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchRequestDeleteNumberPhoneStart(loadingAction, value)).doFinally(() -> hideRequestDeleteNumberPhoneProgress(this$0));

        // RequestDeleteNumberPhoneSuccessHandler calls handleOnSuccess with the body after a null
        // check.
        Function1 successHandler = new RequestDeleteNumberPhoneSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchRequestDeleteNumberPhoneSuccess(successHandler, value);
        final class RequestDeleteNumberPhoneErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // handleError takes every failure; handleOnSuccess is not called.
                this$0.handleError(error);
            }

            RequestDeleteNumberPhoneErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new RequestDeleteNumberPhoneErrorHandler();
        // Starts the request; the Disposable goes to setDisposable below.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchRequestDeleteNumberPhoneError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun requestDeleteAccount\u2026ieveError(error) })\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Confirms phone deletion by sending the ConfirmPhoneNumberOtpRequest to
     * confirmDeleteAccountPhoneOtp, not to confirmUpdateNumberPhoneOtp as confirmUpdateNumberPhone
     * does.
     */
    public final void confirmDeleteNumberPhone(ConfirmPhoneNumberOtpRequest request, Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // The supplier, and so the service call, waits for subscription.
        Single source = Single.fromCallable(() -> callConfirmDeleteNumberPhone(this$0, request));
        Function1 mapper = ConfirmDeleteNumberPhoneResultMapper.INSTANCE;
        // flatMap with ConfirmDeleteNumberPhoneResultMapper flattens the service's Single before
        // observeOn moves it to the main thread.
        Single scheduled = source.flatMap(value -> mapConfirmDeleteNumberPhoneResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ConfirmDeleteNumberPhoneLoadingAction extends Lambda implements Function1 {
            ConfirmDeleteNumberPhoneLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // onRetrieveStart receives null.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new ConfirmDeleteNumberPhoneLoadingAction();
        // Progress starts synchronously in subscribe and ends after the consumer, or on disposal.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchConfirmDeleteNumberPhoneStart(loadingAction, value)).doFinally(() -> hideConfirmDeleteNumberPhoneProgress(this$0));

        // ConfirmDeleteNumberPhoneSuccessHandler forwards the checked body to handleOnSuccess.
        Function1 successHandler = new ConfirmDeleteNumberPhoneSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchConfirmDeleteNumberPhoneSuccess(successHandler, value);
        final class ConfirmDeleteNumberPhoneErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Failures reach handleError only.
                this$0.handleError(error);
            }

            ConfirmDeleteNumberPhoneErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new ConfirmDeleteNumberPhoneErrorHandler();
        // The subscription starts the request at once.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchConfirmDeleteNumberPhoneError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun confirmDeleteAccount\u2026ieveError(error) })\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Asks for a code to change the e-mail. handleOnSuccess is an untyped Function1, and
     * RequestNumberMailSuccessHandler calls it with the BaseResponseModel.
     */
    public final void requestNumberMailOtp(UpdateNumberMailOtpRequest request, Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        AccountController this$0 = this;

        // updateNumberMailOtp is called only once subscribe runs the supplier on io.
        Single source = Single.fromCallable(() -> callRequestNumberMail(this$0, request));
        Function1 mapper = RequestNumberMailResultMapper.INSTANCE;
        // The identity flatMap makes the service's response the value observed on the main thread.
        Single scheduled = source.flatMap(value -> mapRequestNumberMailResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class RequestNumberMailLoadingAction extends Lambda implements Function1 {
            RequestNumberMailLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // Ignores the Disposable and calls onRetrieveStart(null).
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingAction = new RequestNumberMailLoadingAction();
        // The start hook fires on the caller's thread. onRequestDone runs after the consumer or on
        // disposal.
        Single withCallbacks = scheduled.doOnSubscribe(value -> dispatchRequestNumberMailStart(loadingAction, value)).doFinally(() -> hideRequestNumberMailProgress(this$0));

        // One handler per call, wrapping the untyped callback.
        Function1 successHandler = new RequestNumberMailSuccessHandler(handleOnSuccess);
        Consumer consumer = value -> dispatchRequestNumberMailSuccess(successHandler, value);
        final class RequestNumberMailErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // handleError receives every failure of this chain.
                this$0.handleError(error);
            }

            RequestNumberMailErrorHandler() {
                super(1);
            }
        }
        Function1 errorHandler = new RequestNumberMailErrorHandler();
        // Subscribes now; requestNumberMailOtp returns before any response arrives.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> dispatchRequestNumberMailError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun requestNumberMailOtp\u2026ieveError(error) })\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Confirms an OTP with ConfirmOtpRequest. The parameters are named confirmOtpRequest and
     * function1, but the null checks report them as request and handleOnSuccess.
     */
    public final void confirmOtp(final ConfirmOtpRequest confirmOtpRequest, final Function1<? super BaseResponseModel, Unit> function1) {
        Intrinsics.checkNotNullParameter(confirmOtpRequest, "request");
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        AccountController this$0 = this;

        // confirmOtp on the service is reached only when subscribe runs this supplier on the io
        // scheduler.
        Single singleBase = Single.fromCallable(() -> callConfirmOtp(this$0, confirmOtpRequest));
        Function1 function11 = ConfirmOtpResultMapper.INSTANCE;
        // e2 carries the service's response, not its Single, and delivers it on the main thread.
        Single e2 = singleBase.flatMap(value -> mapConfirmOtpResult(function11, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        final class ConfirmOtpLoadingAction extends Lambda implements Function1 {
            ConfirmOtpLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // The Disposable is ignored; onRetrieveStart gets null.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }
        Function1 startLoading = new ConfirmOtpLoadingAction();
        // obsFinally fires startLoading synchronously during subscribe, and calls onRequestDone
        // after the consumer has run or on disposal.
        Single obsFinally = e2.doOnSubscribe(value -> dispatchConfirmOtpStart(startLoading, value)).doFinally(() -> hideConfirmOtpProgress(this$0));

        // ConfirmOtpSuccessHandler forwards the body to function1 after a null check.
        Function1 success = new ConfirmOtpSuccessHandler(function1);
        Consumer nxtConfirmOtp = value -> dispatchConfirmOtpSuccess(success, value);

        final class ConfirmOtpErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                // Every failure goes to handleError; function1 is not called.
                this$0.handleError(throwable);
            }

            ConfirmOtpErrorHandler() {
                super(1);
            }
        }
        Function1 function12 = new ConfirmOtpErrorHandler();

        // Subscribing sends the request; the success and error consumers run later on the main
        // thread.
        Disposable newDisposable = obsFinally.subscribe(
                nxtConfirmOtp,
                value -> dispatchConfirmOtpError(function12, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun confirmOtp(request: \u2026or) }\n            )\n    }");

        setDisposable(newDisposable);
    }

    /**
     * Asks for a code to change the phone number. RequestNumberPhoneSuccessHandler forwards the
     * body unchanged to function1.
     */
    public final void requestNumberPhoneOtp(final UpdateAndDeleteNumberPhoneOtpRequest request, final Function1<? super BaseResponseModel, Unit> function1) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        AccountController this$0 = this;

        // Calling the static helper through the class name behaves the same as the unqualified
        // calls in the other methods.
        Single source = Single.fromCallable(() -> AccountController.callRequestNumberPhoneOtp(this$0, request));
        Function1 mapper = RequestNumberPhoneResultMapper.INSTANCE;
        // The mapping step runs on the io thread, after the supplier has returned the service's
        // Single.
        Single scheduled = source.flatMap(value -> AccountController.mapRequestNumberPhoneOtpResult(mapper, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class RequestNumberPhoneLoadingAction extends Lambda implements Function1 {
            RequestNumberPhoneLoadingAction() {
                super(1);
            }

            public final void showProgress(Disposable disposable) {
                // Passes null to onRetrieveStart instead of the Disposable.
                this$0.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object value) {
                showProgress((Disposable) value);
                return Unit.INSTANCE;
            }
        }

        Function1 loadingAction = new RequestNumberPhoneLoadingAction();
        // The start hook fires on the caller's thread inside subscribe. doFinally calls
        // onRequestDone after the outcome or on disposal.
        Single withCallbacks = scheduled.doOnSubscribe(value -> AccountController.dispatchRequestNumberPhoneStart(loadingAction, value)).doFinally(() -> AccountController.hideRequestNumberPhoneOtpProgress(this$0));

        // The handler checks the body for null, then calls function1 with it.
        Function1 successHandler = new RequestNumberPhoneSuccessHandler(function1);
        Consumer consumer = value -> AccountController.dispatchRequestNumberPhoneSuccess(successHandler, value);

        final class RequestNumberPhoneErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                // Failures reach handleError only.
                this$0.handleError(error);
            }

            RequestNumberPhoneErrorHandler() {
                super(1);
            }
        }

        Function1 errorHandler = new RequestNumberPhoneErrorHandler();
        // Starts the request at once.
        Disposable newDisposable = withCallbacks.subscribe(consumer, value -> AccountController.dispatchRequestNumberPhoneError(errorHandler, value));

        Intrinsics.checkNotNullExpressionValue(newDisposable, "fun requestNumberPhoneOt\u2026ieveError(error) })\n    }");

        // Same setDisposable call as in the other methods, written with an explicit receiver.
        this$0.setDisposable(newDisposable);
    }
}
