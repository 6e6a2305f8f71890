/*
 * Wraps the MasterPass SDK's account and card operations (account check, card list, register,
 * delete, link, recurring payment, OTP resend and validation) behind plain callbacks, and fetches
 * a payment token from the app backend when none is cached. Each public operation first calls
 * ensureToken. That call returns at once when masterPassToken is set. Otherwise it runs
 * requestToken, an RxJava call on the io scheduler whose main-thread result configures the SDK's
 * static MasterPassInfo, stores the token in the field and in masterPassPrefs, and reports true or
 * false. The operation then builds a JsonObject record of its request with a fresh random ref
 * number and calls the SDK. On every outcome it sends that record and the Gson-serialized response
 * to a backend log endpoint through saveLog. Service errors whose code is in
 * CodeLists.getSecondaryCodes() trigger a token refresh and a full rerun of the same operation;
 * other errors go to Crashlytics and reach the caller as a message string.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import cardtek.masterpass.MasterPassServices;
import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.DeleteCardListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.RecurringPaymentListener;
import cardtek.masterpass.interfaces.RegisterCardListener;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.results.DeleteCardResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.RecurringPaymentResult;
import cardtek.masterpass.results.RegisterCardResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransactionResult;
import cardtek.masterpass.util.ActionType;
import cardtek.masterpass.util.MasterPassInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.norsavio.mobilx.model.CreateMasterpassLogRequest;
import com.norsavio.mobilx.model.PaymentTokenResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import api.ApiService;
import app.ui.CodeLists;
import app.ui.LocaleSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import tr.com.opet.otobilim.R;

/**
 * No lock guards the shared state: masterPassToken is a plain public field read by ensureToken,
 * saveLog and logError and written by requestToken and setMasterPassToken, and the SDK
 * configuration it depends on lives in static MasterPassInfo.
 */
public final class MasterPassManager {
    private final Context context;
    /**
     * Backend client for the two HTTP calls this class makes itself: the token fetch and the log
     * creation.
     */
    private final ApiService appApi;
    private final MasterPassServices masterPassServices;
    /**
     * Source of the customer code that goes with the token and log requests and becomes the
     * Crashlytics user id; an absent key reads as the empty default given to getString.
     */
    private final SharedPreferences prefs;


    /**
     * Each argument is checked and a null one throws at once. masterPassPrefs is not passed in; it
     * is obtained from MobileUtils.Companion.getTokenPrefs. The token field is left unset, so
     * unless setMasterPassToken is called first, the first operation always fetches a token.
     */
    public MasterPassManager(Context context, ApiService appApi, MasterPassServices masterPassServices, SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appApi, "appApi");
        Intrinsics.checkNotNullParameter(masterPassServices, "masterPassServices");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.context = context;
        this.appApi = appApi;
        this.masterPassServices = masterPassServices;
        this.prefs = prefs;
        this.masterPassPrefs = MobileUtils.Companion.getTokenPrefs(context);
    }

    /**
     * Runs inside Single.fromCallable, so it executes on the io thread chosen by requestToken. It
     * only asks appApi for the token request Single and returns it without subscribing, which is
     * why requestToken has to flatMap the emitted value.
     */
    private static final io.reactivex.Single loadToken(MasterPassManager masterPassManager) {
        Intrinsics.checkNotNullParameter(masterPassManager, "this$0");
        ApiService api = masterPassManager.appApi;
        // Customer code sent as the second argument of the token request; read on every fetch, so
        // a changed preference takes effect on the next refresh.
        String string = masterPassManager.prefs.getString("SEL_TURPAK_CUSTOMER_CODE", "");
        Intrinsics.checkNotNull(string);
        return api.getPaymentToken("https://payment-api.example/Payment/api/Masterpass/GetToken", string);
    }

    /**
     * Adapter that lets a Kotlin Function1 act as the flatMap function; the cast requires the
     * function to return a SingleSource, which the identity mapper in requestToken does.
     */
    private static final io.reactivex.SingleSource mapTokenResponse(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (io.reactivex.SingleSource) function1.invoke(object);
    }

    /**
     * Adapter used by doOnSubscribe so the Kotlin handler receives the Disposable.
     */
    private static final void onTokenSubscribe(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    /**
     * Runs from doFinally after either success or error and does nothing.
     */
    private static final void emptyTokenAction() {
    }

    /**
     * Adapter that hands the emitted response model to the Kotlin success handler built in
     * requestToken.
     */
    private static final void deliverToken(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    /**
     * Adapter that hands the Throwable to the Kotlin error handler, which turns every failure into
     * false.
     */
    private static final void deliverTokenError(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }


    // Calls back at once when a token is cached, otherwise after fetching a new one
    private final void ensureToken(Function1 callback) {
        // A cached token is reused without any check that it is still accepted; a stale one is
        // only noticed later, when the SDK returns a service error code from the secondary list
        // and the operation calls requestTokenFor.
        if (this.masterPassToken != null) {
            callback.invoke(Boolean.TRUE);
        } else {
            // Relays requestToken's Boolean unchanged, so callers can read true as meaning
            // masterPassToken is now set.
            Function1 function1 = new Function1() {
                public final Object invoke(Object obj) {
                    boolean success = ((Boolean)obj).booleanValue();
                    callback.invoke(Boolean.valueOf(success));
                    return Unit.INSTANCE;
                }
            };
            requestToken(function1);
        }
    }

    /**
     * Sends one non-fatal Crashlytics report per SDK error, with the customer code as user id, the
     * current token and error code as custom keys, and the message wrapped in a new Throwable.
     * Because getMasterPassToken throws when no token is set, this must run only after a token
     * exists. That holds for every caller here, since each sits inside ensureToken's success
     * branch.
     */
    private final void logError(String context, String message, String code) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        String customerCode = prefs.getString("SEL_TURPAK_CUSTOMER_CODE", "");
        Intrinsics.checkNotNull(customerCode);
        crashlytics.setUserId(customerCode);
        Intrinsics.checkNotNullExpressionValue(crashlytics, "logError$lambda$0");

        com.google.firebase.crashlytics.FirebaseCrashlyticsKt.setCustomKeys(crashlytics, new Function1() {
            public final Object invoke(Object obj) {
                com.google.firebase.crashlytics.KeyValueBuilder customKeys = (com.google.firebase.crashlytics.KeyValueBuilder) obj;
                Intrinsics.checkNotNullParameter(customKeys, "$this$setCustomKeys");
                // The token is read at the moment of logging, before any refresh starts, so a
                // report for a service error carries the token that the failed call used.
                customKeys.key("MP_TOKEN", getMasterPassToken());
                customKeys.key("MP_ERROR_CODE", code);
                return Unit.INSTANCE;
            }
        });
        // The Throwable is created here rather than coming from the SDK, so its stack trace points
        // into this method and not to where the SDK failed.
        crashlytics.recordException(new Throwable(message));
        new StringBuilder().append("checkMasterPass ").append(context).append(": ").append(message).append(" ").append(code);
    }

    /**
     * Draws uniformly from 0 through 100000000 (IntRange is closed at both ends), so the text has
     * one to nine digits with no padding. For example, a draw of 4521 gives "4521". Every attempt,
     * including a retry after a refresh, draws its own value, and nothing prevents two attempts
     * from drawing the same one.
     */
    private final String generateRefNo() {
        String str = String.valueOf(RangesKt.random(new IntRange(0, 100000000), Random.Default));
        return str;
    }

    /**
     * Maps known SDK internal error codes to localized resource strings and otherwise falls back
     * to the SDK's own description. For example, "E004" returns the wrong-card-format text, "5001"
     * the OTP-verification text, and an unlisted "E999" returns getErrorDesc().
     */
    private final String getErrorMessage(InternalError internalError) {
        String errorCode = internalError.getErrorCode();
        // The explicit null test matters because a Java switch on a null String throws
        // NullPointerException; a null code goes straight to the description fallback.
        if (errorCode == null) {
        } else {
            // Codes match only by exact String equality, so "e009" or "E009 " do not match and
            // fall through to the description.
            switch (errorCode) {
                case "E009":
                    String string = this.context.getString(R.string.Masterpasss_InternalError_InvalidCvvValue);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nalError_InvalidCvvValue)");
                    return string;
                case "E005":
                    String string2 = this.context.getString(R.string.Masterpasss_InternalError_RegisterCardNotFound);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…ror_RegisterCardNotFound)");
                    return string2;
                case "E004":
                    String string3 = this.context.getString(R.string.Masterpasss_InternalError_WrongCardFormat);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…nalError_WrongCardFormat)");
                    return string3;
                case "E001":
                    String string4 = this.context.getString(R.string.Masterpasss_InternalError_NetworkError);
                    Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri…ternalError_NetworkError)");
                    return string4;
                case "5015":
                    String string5 = this.context.getString(R.string.Masterpasss_InternalError_PINRequired);
                    Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.stri…nternalError_PINRequired)");
                    return string5;
                case "5010":
                    String string6 = this.context.getString(R.string.Masterpasss_InternalError_3DVerificationRequired);
                    Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.stri…r_3DVerificationRequired)");
                    return string6;
                case "5008":
                    String string7 = this.context.getString(R.string.Masterpasss_InternalError_OtpMSPhoneNoVerificationRequired);
                    Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.stri…neNoVerificationRequired)");
                    return string7;
                case "5007":
                    String string8 = this.context.getString(R.string.Masterpasss_InternalError_OtpMSVerificationRequired);
                    Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.stri…tpMSVerificationRequired)");
                    return string8;
                case "5001":
                    String string9 = this.context.getString(R.string.Masterpasss_InternalError_OtpVerificationRequired);
                    Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.stri…_OtpVerificationRequired)");
                    return string9;
            }
        }
        // Reached for a null code and for any code without a case above; the description is
        // asserted non-null, so a null description throws here instead of being returned.
        String errorDesc = internalError.getErrorDesc();
        Intrinsics.checkNotNullExpressionValue(errorDesc, "response.errorDesc");
        return errorDesc;
    }

    // Fetches a new token, applies its MasterPass settings and stores it
    private final void requestToken(Function1 callback) {
        MasterPassManager manager = this;
        // fromCallable defers loadToken until subscription, so reading the customer code and
        // building the request both happen on the io thread selected below, not on the caller's
        // thread.
        io.reactivex.Single tokenSource = io.reactivex.Single.fromCallable(() -> loadToken(manager));
        // Identity mapper: the callable emits the request Single itself, and flatMap with this
        // function subscribes to it, so the chain emits the response model rather than a nested
        // Single.
        Function1 tokenMapper = new Function1<io.reactivex.Single, io.reactivex.SingleSource>() {
            public io.reactivex.SingleSource invoke(io.reactivex.Single res) {
                Intrinsics.checkNotNullParameter(res, "res");
                return res;
            }
        };
        // subscribeOn moves the network work to an io thread, and observeOn delivers both handlers
        // on the Android main thread. The SDK configuration, the token write and the callback
        // below therefore all run on the main thread.
        io.reactivex.Single scheduled = tokenSource.flatMap(obj -> mapTokenResponse(tokenMapper, obj)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Receives the Disposable on subscription and ignores it.
        Function1 subscribeHandler = new Function1<io.reactivex.disposables.Disposable, Unit>() {
            public Unit invoke(io.reactivex.disposables.Disposable disposable) {
                return Unit.INSTANCE;
            }
        };
        // Neither hook does anything. The Disposable returned by subscribe is not kept either, so
        // nothing in this class cancels the request once started.
        io.reactivex.Single single = scheduled.doOnSubscribe(obj -> onTokenSubscribe(subscribeHandler, obj)).doFinally(() -> emptyTokenAction());
        Function1 function1 = new Function1<BaseResponseModel, Unit>() {
            public Unit invoke(BaseResponseModel response) {
                // An unsuccessful response reports false without touching masterPassToken, so any
                // earlier token stays cached and ensureToken keeps reusing it.
                if (!response.isSuccessful()) {
                    callback.invoke(Boolean.FALSE);
                } else {
                    // The SDK is configured before the token is stored and before the callback
                    // runs. An operation rerun from the callback therefore already sees the new
                    // base URL, client id, language and merchant id.
                    applyTokenResponse(MasterPassManager.this, (PaymentTokenResponse)response.getData());
                    // Assumes a successful response carries a PaymentTokenResponse in getData();
                    // the data is read and cast again here after configureMasterPass used it.
                    String str = ((PaymentTokenResponse)response.getData()).getToken();
                    setMasterPassToken(str);
                    // Persisted under MASTER_PASS_TOKEN. apply() writes in the background, and the
                    // following operations use the in-memory field set just above rather than the
                    // stored copy.
                    SharedPreferences.Editor editor = getMasterPassPrefs().edit();
                    editor.putString("MASTER_PASS_TOKEN", str);
                    editor.apply();
                    callback.invoke(Boolean.valueOf(true));
                }
                return Unit.INSTANCE;
            }
        };
        io.reactivex.functions.Consumer onSuccess = obj -> deliverToken(function1, obj);
        // Network, parsing and any other errors in the chain end here as false; the Throwable is
        // neither logged nor passed on, so callers only see the refresh-token error string.
        Function1 function12 = new Function1<Throwable, Unit>() {
            public Unit invoke(Throwable error) {
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        };
        single.subscribe(onSuccess, obj -> deliverTokenError(function12, obj));
    }

    /**
     * Static forwarders to private methods, giving the anonymous listener classes an explicit
     * entry point that takes the manager as its first argument; this one configures the SDK from a
     * token response.
     */
    public static final void applyTokenResponse(MasterPassManager masterPassManager, PaymentTokenResponse paymentTokenResponse) {
        masterPassManager.configureMasterPass(paymentTokenResponse);
    }

    /**
     * Forwards to getErrorMessage; the listeners use it to turn an internal error into the
     * caller-facing message.
     */
    public static final String getInternalErrorMessage(MasterPassManager masterPassManager, InternalError internalError) {
        return masterPassManager.getErrorMessage(internalError);
    }

    /**
     * Forwards to generateRefNo; each operation calls it once per attempt.
     */
    public static final String getRefNo(MasterPassManager masterPassManager) {
        return masterPassManager.generateRefNo();
    }

    /**
     * Forwards to requestToken, which always fetches a new token; the retry paths use this instead
     * of ensureToken, because ensureToken would return the cached, rejected token.
     */
    public static final void requestTokenFor(MasterPassManager masterPassManager, Function1 function1) {
        masterPassManager.requestToken(function1);
    }

    /**
     * Forwards to logError with a category label ("SERVICE_ERROR" or "INTERNAL_ERROR"), the
     * description and the code.
     */
    public static final void reportError(MasterPassManager masterPassManager, String str, String str2, String str3) {
        masterPassManager.logError(str, str2, str3);
    }

    /**
     * Writes static MasterPassInfo settings, so every manager instance shares whatever the latest
     * token response set. The language is "tur" only when LocaleSettings reports that the current
     * locale equals the default one, and "eng" in every other case. For example, a user who
     * switched away from the default locale gets "eng".
     */
    private final void configureMasterPass(PaymentTokenResponse paymentTokenResponse) {
        boolean areEqual = Intrinsics.areEqual(LocaleSettings.getCurrentLocale(), LocaleSettings.getDefaultLocale());
        String str;
        if (areEqual) {
            str = "tur";
        } else {
            str = "eng";
        }
        MasterPassInfo.setUrl(paymentTokenResponse.getMasterpassBaseUrl());
        MasterPassInfo.setClientID(paymentTokenResponse.getClientId());
        MasterPassInfo.setLanguage(str);
        MasterPassInfo.setMacroMerchantId(paymentTokenResponse.getMacroMerchantId());
    }





    public final Context getContext() {
        return this.context;
    }

    /**
     * Same SDK instance that was passed to the constructor; the operations below reach it through
     * this getter.
     */
    public final MasterPassServices getMasterPassServices() {
        return this.masterPassServices;
    }

    /**
     * Returns the cached token, or throws UninitializedPropertyAccessException when the field is
     * null; that call always throws, so the return after it is never reached. saveLog, logError
     * and the operations all rely on being run only after ensureToken reported success.
     */
    public final String getMasterPassToken() {
        String string = this.masterPassToken;
        if (string != null) {
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("masterPassToken");
        return null;
    }
    /**
     * Public and null until a token is fetched or set; null is the signal ensureToken uses to
     * start a fetch. Assigning the field directly skips the null check in setMasterPassToken.
     */
    public String masterPassToken;
    /**
     * Store that receives each fetched token under MASTER_PASS_TOKEN; assigned once in the
     * constructor.
     */
    private SharedPreferences masterPassPrefs;
    public final SharedPreferences getMasterPassPrefs() {
        return this.masterPassPrefs;
    }

    // Each character of the status code is a flag that is set when it is '1'
    public static final class StatusFlags {
        /**
         * flag1 through flag7 mirror characters 0 through 6 of the status code, in order.
         */
        private final boolean flag1;
        private final boolean flag2;
        private final boolean flag3;
        private final boolean flag4;
        private final boolean flag5;
        private final boolean flag6;
        private final boolean flag7;

        /**
         * The code must have at least seven characters or charAt throws
         * StringIndexOutOfBoundsException. Any character other than '1', including '0' or a space,
         * reads as false. Characters past index 6 are ignored.
         */
        public StatusFlags(String statusCode) {
            Intrinsics.checkNotNullParameter(statusCode, "statusCode");
            this.flag1 = statusCode.charAt(0) == '1';
            this.flag2 = statusCode.charAt(1) == '1';
            this.flag3 = statusCode.charAt(2) == '1';
            this.flag4 = statusCode.charAt(3) == '1';
            this.flag5 = statusCode.charAt(4) == '1';
            this.flag6 = statusCode.charAt(5) == '1';
            this.flag7 = statusCode.charAt(6) == '1';
        }

        /**
         * True only when positions 1 and 2 are '1' and position 3 is not. For example, "0110000"
         * is usable, while "0111000" (position 3 set) and "0100000" (position 2 clear) are not.
         */
        public final boolean isUsable() {
            return this.flag2 && this.flag3 && !this.flag4;
        }
    }

    /**
     * Rejects null, so the token cannot be cleared through this setter; only a direct write to the
     * public field can reset it and force ensureToken to fetch again.
     */
    public final void setMasterPassToken(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.masterPassToken = str;
    }

    /**
     * Builds the log request from the customer code and the request object. Like loadToken, it
     * runs inside fromCallable on the io thread and returns the request without subscribing to it.
     */
    private static final io.reactivex.Single loadLog(MasterPassManager manager, String customerCode, CreateMasterpassLogRequest request) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(customerCode, "$customerCode");
        Intrinsics.checkNotNullParameter(request, "$request");
        return manager.appApi.createMasterpassLog("https://payment-api.example/Payment/api/MasterpassLog/CreateMasterpassLog", customerCode, request);
    }

    /**
     * Adapter that lets the identity Function1 in createMasterPassLog act as the flatMap function
     * for the log chain.
     */
    private static final io.reactivex.SingleSource mapLogResponse(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (io.reactivex.SingleSource) function1.invoke(obj);
    }

    /**
     * Adapter for doOnSubscribe in the log chain; the handler ignores the Disposable.
     */
    private static final void onLogSubscribe(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Runs from doFinally in the log chain and does nothing.
     */
    private static final void emptyLogAction() {
    }

    /**
     * Adapter that hands the log response model to the success handler in createMasterPassLog.
     */
    private static final void deliverLog(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Adapter that hands a log-request Throwable to the handler that reports false.
     */
    private static final void deliverLogError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * The callback gets (result, null) on success or (null, message) on failure. The message is
     * the service description, a localized internal-error text, or the refresh-token error string
     * when no token could be obtained or refreshed.
     */
    public final void checkMasterPass(Function2<? super CheckMasterPassResult, ? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ensureToken(new Function1() {
            public final Object invoke(Object obj) {
                boolean tokenOk=((Boolean)obj).booleanValue();
                if(tokenOk){
                    // requestModel is only a record for the server log; the SDK receives the token
                    // and refNo as separate arguments.
                    var requestModel=new JsonObject();
                    requestModel.addProperty("masterPassToken", getMasterPassToken());
                    // Drawn once per attempt, so a retry after a token refresh sends and logs a
                    // different ref number from the failed attempt.
                    String refNo = getRefNo(MasterPassManager.this);
                    requestModel.addProperty("refno",refNo);
                    getMasterPassServices().checkMasterPass(getMasterPassToken(),refNo,(CheckMasterPassListener)new CheckMasterPassListener() {
                        @Override
                        public void onSuccess(CheckMasterPassResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String accountStatus = p0.getAccountStatus();
                            new StringBuilder().append("checkMasterPass onSuccess: ").append(accountStatus);
                            // The whole result object is serialized for the log, and the log
                            // request is started before onResult runs.
                            String result = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(result, "Gson().toJson(p0)");
                            saveLog(requestModel, result,"checkMasterPass");
                            onResult.invoke(p0,null);
                        }

                        @Override
                        public void onServiceError(ServiceError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getResponseDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.responseDesc");
                            String code = p0.getResponseCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.responseCode");
                            // Reported before the retry decision, so every failed attempt leaves
                            // its own Crashlytics report even when a refresh and rerun follow.
                            reportError(MasterPassManager.this, "SERVICE_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"checkMasterPass");

                            // Codes in this list need a fresh token before retrying
                            if(CodeLists.getSecondaryCodes().contains(p0.getResponseCode())){
                                // After a successful refresh the whole operation reruns from
                                // ensureToken, which now finds the new token. If the rerun also
                                // gets a listed code, it refreshes and reruns again; a failed
                                // refresh ends with the refresh-token error string.
                                requestTokenFor(MasterPassManager.this, new Function1<Boolean,Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b){
                                        if(b){
                                            checkMasterPass(onResult);
                                        }
                                        else
                                            onResult.invoke(null,(getContext().getString(R.string.Android_RefreshToken_Error)));

                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            else
                                onResult.invoke(null,p0.getResponseDesc());
                        }

                        @Override
                        public void onInternalError(InternalError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getErrorDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.errorDesc");
                            String code = p0.getErrorCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.errorCode");
                            reportError(MasterPassManager.this, "INTERNAL_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"checkMasterPass");

                            // Internal errors are never retried; getErrorMessage turns known codes
                            // into localized text and passes other codes' descriptions through.
                            onResult.invoke(null,getInternalErrorMessage(MasterPassManager.this, p0));
                        }
                    });
                }
                else {
                    // Reached when ensureToken could not get a token; the SDK is not called and
                    // nothing is sent to the log endpoint, because saveLog would throw without a
                    // token.
                    onResult.invoke(null,getContext().getString(R.string.Android_RefreshToken_Error));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Follows the same token, log and retry flow as checkMasterPass, with cardName added to both
     * the SDK call and the log record; a retry reuses the same cardName and callback.
     */
    public final void deleteCard(String cardName, Function2<? super DeleteCardResult, ? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ensureToken(new Function1() {
            public final Object invoke(Object obj) {
                boolean ok=((Boolean)obj).booleanValue();
                if(ok){
                    var requestModel=new JsonObject();
                    requestModel.addProperty("masterPassToken", getMasterPassToken());
                    requestModel.addProperty("cardName", cardName);
                    // Fresh ref number for this attempt; the rerun after a refresh draws another
                    // one.
                    String refNo = getRefNo(MasterPassManager.this);
                    requestModel.addProperty("refno",refNo);
                    getMasterPassServices().deleteCard(getMasterPassToken(), cardName, refNo,new DeleteCardListener() {
                        @Override
                        public void onInternalError(InternalError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getErrorDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.errorDesc");
                            String code = p0.getErrorCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.errorCode");
                            reportError(MasterPassManager.this, "INTERNAL_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"deleteCard");

                            onResult.invoke(null,getInternalErrorMessage(MasterPassManager.this, p0));
                        }

                        @Override
                        public void onServiceError(ServiceError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getResponseDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.responseDesc");
                            String code = p0.getResponseCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.responseCode");
                            reportError(MasterPassManager.this, "SERVICE_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"deleteCard");

                            // Same refresh-and-rerun rule as checkMasterPass; deleteCard is called
                            // again with the original cardName.
                            if(CodeLists.getSecondaryCodes().contains(p0.getResponseCode())){
                                requestTokenFor(MasterPassManager.this, new Function1<Boolean,Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b){
                                        if(b){
                                            deleteCard(cardName,onResult);
                                        }
                                        else
                                            onResult.invoke(null,(getContext().getString(R.string.Android_RefreshToken_Error)));

                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            else
                                onResult.invoke(null,p0.getResponseDesc());
                        }

                        @Override
                        public void onSuccess(DeleteCardResult p0) {
                            // Gson turns a null result into the string "null", so the log request
                            // still gets a response body in that case.
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"deleteCard");

                            onResult.invoke(p0,null);
                        }
                    });
                }
                else {
                    onResult.invoke(null,getContext().getString(R.string.Android_RefreshToken_Error));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same token, log and retry flow as the other operations. On an internal error, though, it
     * passes the fixed text "INTERNAL_ERROR" instead of a localized message, so callers see that
     * literal.
     */
    public final void getCards(Function2<? super GetCardsResult, ? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ensureToken(new Function1() {
            public final Object invoke(Object obj) {
                boolean ok=((Boolean)obj).booleanValue();
                if(ok){
                    var requestModel=new JsonObject();
                    requestModel.addProperty("masterPassToken", getMasterPassToken());
                    String refNo = getRefNo(MasterPassManager.this);
                    requestModel.addProperty("refno",refNo);
                    getMasterPassServices().getCards(getMasterPassToken(), refNo, new GetCardsListener() {
                        @Override
                        public void onInternalError(InternalError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getErrorDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.errorDesc");
                            String code = p0.getErrorCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.errorCode");
                            reportError(MasterPassManager.this, "INTERNAL_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"getCards");

                            // getInternalErrorMessage is not used on this path, so the E-codes and
                            // 50xx codes mapped there reach the caller only as this fixed text.
                            onResult.invoke(null,"INTERNAL_ERROR");
                        }

                        @Override
                        public void onServiceError(ServiceError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getResponseDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.responseDesc");
                            String code = p0.getResponseCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.responseCode");
                            reportError(MasterPassManager.this, "SERVICE_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"getCards");

                            if(CodeLists.getSecondaryCodes().contains(p0.getResponseCode())){
                                requestTokenFor(MasterPassManager.this, new Function1<Boolean,Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b){
                                        if(b){
                                            // The rerun after a refresh asks for the card list
                                            // again from the start, with a new ref number.
                                            getCards(onResult);
                                        }
                                        else
                                            onResult.invoke(null,(getContext().getString(R.string.Android_RefreshToken_Error)));

                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            else
                                onResult.invoke(null,p0.getResponseDesc());
                        }

                        @Override
                        public void onSuccess(GetCardsResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"getCards");

                            // The result is passed through unchanged; this class does not read the
                            // card list inside it.
                            onResult.invoke(p0,null);
                        }
                    });
                }
                else {
                    onResult.invoke(null,getContext().getString(R.string.Android_RefreshToken_Error));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The callback slots are (result, verification code, error message). onSuccess fills the first
     * slot, onVerifyUser puts the SDK response code in the second, and failures fill the third.
     * productId is not null-checked; a null productId is recorded in the log JSON as a JSON null
     * through addProperty.
     */
    public final void initiateRecurringPayment(String cardName, int amount, String endDate, ActionType type, String productId, Function3<? super RecurringPaymentResult, ? super String, ? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ensureToken(new Function1() {
            public final Object invoke(Object obj) {
                boolean ok=((Boolean)obj).booleanValue();
                if(ok){
                    var requestModel=new JsonObject();
                    requestModel.addProperty("masterPassToken", getMasterPassToken());
                    requestModel.addProperty("cardName", cardName);
                    // amount goes to the SDK and into the log record as the same int, with no
                    // conversion here.
                    requestModel.addProperty("amount", amount);
                    requestModel.addProperty("endDate", endDate);
                    // The action type is logged through its toString() form, while the SDK
                    // receives the ActionType value itself.
                    requestModel.addProperty("type", type.toString());
                    String refNo = getRefNo(MasterPassManager.this);
                    requestModel.addProperty("refno",refNo);
                    requestModel.addProperty("productId", productId);
                    getMasterPassServices().initiateRecurringPayment(getMasterPassToken(), cardName, amount, endDate, type, refNo, productId,new RecurringPaymentListener() {
                        @Override
                        public void onSuccess(RecurringPaymentResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"initiateRecurringPayment");

                            onResult.invoke(p0,null,null);
                        }

                        @Override
                        public void onServiceError(ServiceError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getResponseDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.responseDesc");
                            String code = p0.getResponseCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.responseCode");
                            reportError(MasterPassManager.this, "SERVICE_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"initiateRecurringPayment");

                            if(CodeLists.getSecondaryCodes().contains(p0.getResponseCode())){
                                requestTokenFor(MasterPassManager.this, new Function1<Boolean,Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b){
                                        if(b){
                                            // The rerun passes every original argument unchanged,
                                            // including endDate and productId, and draws a new ref
                                            // number.
                                            initiateRecurringPayment(cardName,amount,endDate,type,productId,onResult);
                                        }
                                        else
                                            onResult.invoke(null,null,(getContext().getString(R.string.Android_RefreshToken_Error)));

                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            else
                                onResult.invoke(null,null,p0.getResponseDesc());
                        }

                        @Override
                        public void onInternalError(InternalError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getErrorDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.errorDesc");
                            String code = p0.getErrorCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.errorCode");
                            reportError(MasterPassManager.this, "INTERNAL_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"initiateRecurringPayment");

                            onResult.invoke(null,null,getInternalErrorMessage(MasterPassManager.this, p0));
                        }

                        @Override
                        public void onVerifyUser(ServiceResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"initiateRecurringPayment");

                            // A verification request counts as neither success nor failure:
                            // nothing goes to Crashlytics, the response is logged to the server,
                            // and the caller gets only the response code.
                            onResult.invoke(null,p0.getResponseCode(),null);
                        }
                    });
                }
                else {
                    onResult.invoke(null,null,getContext().getString(R.string.Android_RefreshToken_Error));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The callback is (verification code, error message). The listener handles internal errors,
     * service errors and onVerifyUser, and the only non-error delivery is the response code from
     * onVerifyUser.
     */
    public final void linkCardToClient(Function2<? super String, ? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ensureToken(new Function1() {
            public final Object invoke(Object obj) {
                boolean ok=((Boolean)obj).booleanValue();
                if(ok){
                    var requestModel=new JsonObject();
                    requestModel.addProperty("masterPassToken", getMasterPassToken());
                    String refNo = getRefNo(MasterPassManager.this);
                    requestModel.addProperty("refno",refNo);
                    // The SDK call takes only the token and ref number; which card gets linked is
                    // decided by the SDK and the account behind the token.
                    getMasterPassServices().linkCardToClient(getMasterPassToken(), refNo, new LinkCardToClientListener() {
                        @Override
                        public void onInternalError(InternalError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getErrorDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.errorDesc");
                            String code = p0.getErrorCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.errorCode");
                            reportError(MasterPassManager.this, "INTERNAL_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"linkCardToClient");

                            onResult.invoke(null,getInternalErrorMessage(MasterPassManager.this, p0));
                        }

                        @Override
                        public void onServiceError(ServiceError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getResponseDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.responseDesc");
                            String code = p0.getResponseCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.responseCode");
                            reportError(MasterPassManager.this, "SERVICE_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"linkCardToClient");

                            if(CodeLists.getSecondaryCodes().contains(p0.getResponseCode())){
                                requestTokenFor(MasterPassManager.this, new Function1<Boolean,Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b){
                                        if(b){
                                            // The rerun after a refresh repeats the link request
                                            // with a new ref number and the same callback.
                                            linkCardToClient(onResult);
                                        }
                                        else
                                            onResult.invoke(null,getContext().getString(R.string.Android_RefreshToken_Error));

                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            else
                                onResult.invoke(null,p0.getResponseDesc());
                        }

                        @Override
                        public void onVerifyUser(ServiceResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"linkCardToClient");

                            // The response code goes in the first slot and the error slot is null,
                            // which is how callers tell a verification step from a failure.
                            onResult.invoke(p0.getResponseCode(),null);
                        }
                    });
                }
                else {
                    onResult.invoke(null,getContext().getString(R.string.Android_RefreshToken_Error));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The card number stays inside the SDK's MasterPassEditText, and the terms checkbox is handed
     * straight to the SDK. The server log therefore records expiry and card name but no card
     * number. A retry passes the same views, so it uses whatever they hold at that moment. The
     * callback has the same three-slot shape as initiateRecurringPayment.
     */
    public final void registerCard(MasterPassEditText cardNumberEt, int expireMonth, int expireYear, String cardName, CompoundButton termsButton, Function3<? super RegisterCardResult, ? super String, ? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(cardNumberEt, "cardNumberEt");
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(termsButton, "termsButton");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ensureToken(new Function1() {
            public final Object invoke(Object obj) {
                boolean ok=((Boolean)obj).booleanValue();
                if(ok){
                    var requestModel=new JsonObject();
                    requestModel.addProperty("masterPassToken", getMasterPassToken());
                    requestModel.addProperty("expireMonth", expireMonth);
                    requestModel.addProperty("expireYear", expireYear);
                    requestModel.addProperty("cardName", cardName);
                    String refNo = getRefNo(MasterPassManager.this);
                    requestModel.addProperty("refno",refNo);
                    // The card number and the terms checkbox go to the SDK as views, not values.
                    // Expiry month and year are passed through as given, with no range check in
                    // this method.
                    getMasterPassServices().registerCard(getMasterPassToken(), cardNumberEt, expireMonth, expireYear, cardName, refNo, termsButton,new RegisterCardListener() {
                        @Override
                        public void onInternalError(InternalError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getErrorDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.errorDesc");
                            String code = p0.getErrorCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.errorCode");
                            reportError(MasterPassManager.this, "INTERNAL_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"registerCard");

                            onResult.invoke(null,null,getInternalErrorMessage(MasterPassManager.this, p0));
                        }

                        @Override
                        public void onServiceError(ServiceError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getResponseDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.responseDesc");
                            String code = p0.getResponseCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.responseCode");
                            reportError(MasterPassManager.this, "SERVICE_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"registerCard");

                            // The refresh-and-rerun rule is the same as for the other operations;
                            // registerCard is called again with the same views, expiry and card
                            // name.
                            if(CodeLists.getSecondaryCodes().contains(p0.getResponseCode())){
                                requestTokenFor(MasterPassManager.this, new Function1<Boolean,Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b){
                                        if(b){
                                            registerCard(cardNumberEt,expireMonth,expireYear,cardName,termsButton,onResult);
                                        }
                                        else
                                            onResult.invoke(null,null,(getContext().getString(R.string.Android_RefreshToken_Error)));

                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            else
                                onResult.invoke(null,null,p0.getResponseDesc());
                        }

                        @Override
                        public void onSuccess(RegisterCardResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"registerCard");

                            onResult.invoke(p0,null,null);
                        }

                        @Override
                        public void onVerifyUser(ServiceResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"registerCard");

                            // Verification uses the middle slot, as in initiateRecurringPayment,
                            // so callers can share handling between the two operations.
                            onResult.invoke(null,p0.getResponseCode(),null);
                        }
                    });
                }
                else {
                    onResult.invoke(null,null,getContext().getString(R.string.Android_RefreshToken_Error));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The SDK call takes no token, yet the method still goes through ensureToken, because saveLog
     * and logError read the token and would throw without one. A failed token fetch therefore
     * blocks a resend.
     */
    public final void resendOtp(Function2<? super ResendOtpResult, ? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ensureToken(new Function1() {
            public final Object invoke(Object obj) {
                boolean ok=((Boolean)obj).booleanValue();
                if(ok){
                    // The log record holds only refno for this operation.
                    var requestModel=new JsonObject();
                    String refNo = getRefNo(MasterPassManager.this);
                    requestModel.addProperty("refno",refNo);
                    getMasterPassServices().resendOtp(refNo,new ResendOtpListener() {
                        @Override
                        public void onInternalError(InternalError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getErrorDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.errorDesc");
                            String code = p0.getErrorCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.errorCode");
                            reportError(MasterPassManager.this, "INTERNAL_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"resendOtp");

                            onResult.invoke(null,getInternalErrorMessage(MasterPassManager.this, p0));
                        }

                        @Override
                        public void onServiceError(ServiceError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getResponseDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.responseDesc");
                            String code = p0.getResponseCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.responseCode");
                            reportError(MasterPassManager.this, "SERVICE_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"resendOtp");

                            if(CodeLists.getSecondaryCodes().contains(p0.getResponseCode())){
                                requestTokenFor(MasterPassManager.this, new Function1<Boolean,Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b){
                                        if(b){
                                            // A rerun after a refresh requests another OTP with a
                                            // new ref number.
                                            resendOtp(onResult);
                                        }
                                        else
                                            onResult.invoke(null,(getContext().getString(R.string.Android_RefreshToken_Error)));

                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            else
                                onResult.invoke(null,p0.getResponseDesc());
                        }

                        @Override
                        public void onSuccess(ResendOtpResult p0) {
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"resendOtp");

                            // The result is passed through as is; this class reads nothing from
                            // it.
                            onResult.invoke(p0,null);
                        }
                    });
                }
                else {
                    onResult.invoke(null,getContext().getString(R.string.Android_RefreshToken_Error));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The SDK reads the OTP from otpEt itself. As in resendOtp, only the ref number is logged, and
     * the token is needed only for logging, error reports and the refresh check.
     */
    public final void validateTransaction(MasterPassEditText otpEt, Function3<? super ValidateTransactionResult, ? super String, ? super String, Unit> onResult) {
        Intrinsics.checkNotNullParameter(otpEt, "otpEt");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ensureToken(new Function1() {
            public final Object invoke(Object obj) {
                boolean ok=((Boolean)obj).booleanValue();
                if(ok){
                    var requestModel=new JsonObject();
                    String refNo = getRefNo(MasterPassManager.this);
                    requestModel.addProperty("refno",refNo);
                    // The token is not passed here; the SDK call takes just the OTP view and the
                    // ref number.
                    getMasterPassServices().validateTransaction(otpEt, refNo,new ValidateTransactionListener() {
                        @Override
                        public void onSuccess(ValidateTransactionResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"validateTransaction");

                            onResult.invoke(p0,null,null);
                        }

                        @Override
                        public void onServiceError(ServiceError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getResponseDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.responseDesc");
                            String code = p0.getResponseCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.responseCode");
                            reportError(MasterPassManager.this, "SERVICE_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"validateTransaction");

                            if(CodeLists.getSecondaryCodes().contains(p0.getResponseCode())){
                                requestTokenFor(MasterPassManager.this, new Function1<Boolean,Unit>() {
                                    @Override
                                    public Unit invoke(Boolean b){
                                        if(b){
                                            // The rerun passes the same otpEt, so it validates
                                            // whatever the field holds when the rerun starts.
                                            validateTransaction(otpEt,onResult);
                                        }
                                        else
                                            onResult.invoke(null,null,(getContext().getString(R.string.Android_RefreshToken_Error)));

                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            else
                                onResult.invoke(null,null,p0.getResponseDesc());
                        }

                        @Override
                        public void onVerifyUser(ServiceResult p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"validateTransaction");

                            // A further verification request returns its response code in the
                            // middle slot, with no Crashlytics report.
                            onResult.invoke(null,p0.getResponseCode(),null);
                        }

                        @Override
                        public void onInternalError(InternalError p0) {
                            Intrinsics.checkNotNullParameter(p0, "p0");
                            String desc = p0.getErrorDesc();
                            Intrinsics.checkNotNullExpressionValue(desc, "p0.errorDesc");
                            String code = p0.getErrorCode();
                            Intrinsics.checkNotNullExpressionValue(code, "p0.errorCode");
                            reportError(MasterPassManager.this, "INTERNAL_ERROR", desc, code);

                            String rs = new Gson().toJson(p0);
                            Intrinsics.checkNotNullExpressionValue(rs, "Gson().toJson(p0)");
                            saveLog(requestModel,rs,"validateTransaction");

                            // Internal errors fill only the third slot, with the text from
                            // getErrorMessage.
                            onResult.invoke(null,null,(getInternalErrorMessage(MasterPassManager.this, p0)));
                        }
                    });
                }
                else {
                    onResult.invoke(null,null,getContext().getString(R.string.Android_RefreshToken_Error));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Packages the token, the request record as JSON, the serialized response and an operation
     * name into one log request, and sends it with a no-op result handler. Log failures are
     * therefore silent and never reach the operation's caller. The token is read at call time, so
     * this throws if masterPassToken is null.
     */
    public final void saveLog(JsonObject req, String res, String transaction) {
        Intrinsics.checkNotNullParameter(req, "req");
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        // This is the token held now; after a refresh it can differ from the one stored inside
        // req, which was captured when the attempt began.
        String masterPassToken = getMasterPassToken();
        String json = new Gson().toJson(req);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(req)");
        CreateMasterpassLogRequest createMasterpassLogRequest = new CreateMasterpassLogRequest(masterPassToken, json, res, transaction);
        // Customer code sent with the log request; an absent key gives the empty default.
        String string = this.prefs.getString("SEL_TURPAK_CUSTOMER_CODE", "");
        Intrinsics.checkNotNull(string);
        // The handler ignores the Boolean, so success and failure of the log call look the same to
        // saveLog.
        createMasterPassLog(string, createMasterpassLogRequest, new Function1() {
            public final Object invoke(Object obj) {
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Has the same RxJava shape as requestToken: the request is built and sent on an io thread,
     * and handleOnResult runs on the main thread with true for a response whose isSuccessful() is
     * true, and false for an unsuccessful response or any error.
     */
    public final void createMasterPassLog(String customerCode, CreateMasterpassLogRequest request, Function1 handleOnResult) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnResult, "handleOnResult");
        MasterPassManager masterPassManager = this;
        // fromCallable defers loadLog until subscription, so the request is built on the io
        // thread, not the caller's.
        io.reactivex.Single logSource = io.reactivex.Single.fromCallable(() -> loadLog(masterPassManager, customerCode, request));
        // Identity mapper; flatMap with it subscribes to the request Single emitted by the
        // callable.
        Function1 logMapper = new Function1<io.reactivex.Single, io.reactivex.SingleSource>() {
            public io.reactivex.SingleSource invoke(io.reactivex.Single res) {
                Intrinsics.checkNotNullParameter(res, "res");
                return res;
            }
        };
        // Callbacks come back on the main thread even though saveLog ignores them; a caller
        // passing a real handler can update UI from it.
        io.reactivex.Single scheduled = logSource.flatMap(obj -> mapLogResponse(logMapper, obj)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Function1 subscribeHandler = new Function1<io.reactivex.disposables.Disposable, Unit>() {
            public Unit invoke(io.reactivex.disposables.Disposable disposable) {
                return Unit.INSTANCE;
            }
        };
        // Both hooks are empty, and the Disposable from subscribe is not kept, so a started log
        // request runs to completion or error.
        io.reactivex.Single single = scheduled.doOnSubscribe(obj -> onLogSubscribe(subscribeHandler, obj)).doFinally(() -> emptyLogAction());
        Function1 function1 = new Function1<BaseResponseModel, Unit>() {
            public Unit invoke(BaseResponseModel baseResponseModel) {
                // Only isSuccessful() decides the outcome; the body of the response is not read.
                if (!baseResponseModel.isSuccessful()) {
                    handleOnResult.invoke(Boolean.valueOf(false));
                } else {
                    handleOnResult.invoke(Boolean.valueOf(true));
                }
                return Unit.INSTANCE;
            }
        };
        io.reactivex.functions.Consumer onSuccess = obj -> deliverLog(function1, obj);
        Function1 function12 = new Function1<Throwable, Unit>() {
            public Unit invoke(Throwable error) {
                // Any Throwable, whether network or parsing, is turned into false and not passed
                // on.
                handleOnResult.invoke(Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
        };
        single.subscribe(onSuccess, obj -> deliverLogError(function12, obj));
    }
}
