/*
 * Loads payment-related lists from ApiService for a view model and caches them in fields that
 * callers read through the getters. Every fetch method builds the same RxJava chain: fromCallable
 * defers the ApiService call, an identity flatMap flattens the Single that call returns, the work
 * runs on the io scheduler and results arrive on the Android main thread. Subscribing calls
 * onRetrieveStart, and the end of each request calls onRequestDone, both inherited from
 * BaseViewModel. On success a local handler stores the payload through a setter and then runs the
 * caller's callback; failures go to handleError, and each subscription is passed to setDisposable.
 */
package app.payment;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.ClientCreditCard;
import com.norsavio.mobilx.model.GetAllInformationWithCollectionRequest;
import com.norsavio.mobilx.model.GetCompaniesResponse;
import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Holds one cached list per data set; the roles response is the one result forwarded to its
 * callback without being stored here.
 */
public final class PaymentDataController extends BaseViewModel {
    /**
     * Read by the deferred request lambdas when a chain is subscribed, so it must be set before
     * any fetch method runs; the constructor sets it.
     */
    private final ApiService api;
    /**
     * Not set by the constructor, so it stays null until setCards runs, unlike the three lists
     * below.
     */
    private List<ClientCreditCard> cards;
    private List<GetCompaniesResponse> companies;
    private List<VehicleFleetItem> companyVehicles;
    private List<GetUserVehiclesResponse> userVehicles;

    /**
     * Passes all three arguments to BaseViewModel first, then rejects null ones, and starts
     * companies, fleet items and vehicles as empty lists so their getters return a list even
     * before any fetch.
     */
    public PaymentDataController(ApiService apiService, SharedPreferences sharedPreferences, String str) {
        super(apiService, sharedPreferences, str);
        Intrinsics.checkNotNullParameter(apiService, "api");
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(str, "controllerName");
        this.api = apiService;
        this.companies = new ArrayList();
        this.companyVehicles = new ArrayList();
        this.userVehicles = new ArrayList();
    }

    /**
     * Runs inside fromCallable, so this ApiService call is made on the io thread at subscription
     * time rather than when fetchAllInformation is called; it sends the request's customer code
     * along with a fixed endpoint address.
     */
    private static final Single requestLimit$lambda$0(PaymentDataController paymentDataController, GetAllInformationWithCollectionRequest getAllInformationWithCollectionRequest) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        Intrinsics.checkNotNullParameter(getAllInformationWithCollectionRequest, "$requestAll");
        return paymentDataController.api.getClientCreditCards("https://api.example/Payment/api/CustomerOneTimeMaxPurchaseLimit/GetCustomerOneTimeMaxPurchaseLimit", getAllInformationWithCollectionRequest.getCustomerCode());
    }

    /**
     * Applies the identity unwrap to the Single emitted by the deferred call; the cast holds
     * because that function returns its argument.
     */
    private static final SingleSource toMaybe$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(obj);
    }

    /**
     * Forwards the Disposable from doOnSubscribe to the loading handler; the same shape repeats
     * for each fetch method below.
     */
    private static final void subscribeStart$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Called from doFinally, so onRequestDone runs once whether the request succeeds, fails or is
     * disposed.
     */
    private static final void finishRequest$lambda$0(PaymentDataController paymentDataController) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        paymentDataController.onRequestDone();
    }

    /**
     * Bridges the Kotlin success handler to the RxJava Consumer that subscribe requires.
     */
    private static final void acceptCards$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Bridges the error handler the same way; the Throwable arrives typed as Object and is cast
     * inside the handler.
     */
    private static final void rejectError$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Deferred companies request; it takes nothing from the caller.
     */
    private static final Single requestCompanies$lambda$2(PaymentDataController paymentDataController) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        return ApiService.getCompaniesWithDefaults(paymentDataController.api, null, 1, null);
    }

    private static final SingleSource toMaybe$lambda$3(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final void subscribeStart$lambda$4(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void finishRequest$lambda$5(PaymentDataController paymentDataController) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        paymentDataController.onRequestDone();
    }

    private static final void acceptCompanies$lambda$6(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void rejectError$lambda$7(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Captures the customer code given to fetchFleet, so the vehicles request is built only when
     * the deferred Single is subscribed.
     */
    private static final Single requestCompanyVehicles$lambda$8(PaymentDataController paymentDataController, String str) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        Intrinsics.checkNotNullParameter(str, "$customerCode");
        return ApiService.getVehiclesWithDefaults(paymentDataController.api, str, null, null, 6, null);
    }

    private static final SingleSource toMaybe$lambda$10(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final void subscribeStart$lambda$11(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void finishRequest$lambda$12(PaymentDataController paymentDataController) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        paymentDataController.onRequestDone();
    }

    private static final void acceptCompanyVehicles$lambda$13(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void rejectError$lambda$14(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Roles are requested without parameters, and the result is never stored on the controller.
     */
    private static final Single requestRoles$lambda$15(PaymentDataController paymentDataController) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        return paymentDataController.api.getRoles();
    }

    private static final SingleSource toMaybe$lambda$17(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final void subscribeStart$lambda$18(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void finishRequest$lambda$19(PaymentDataController paymentDataController) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        paymentDataController.onRequestDone();
    }

    private static final void acceptRoles$lambda$20(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void rejectError$lambda$21(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Requests user vehicles with no argument taken from the caller.
     */
    private static final Single requestUserVehicles$lambda$22(PaymentDataController paymentDataController) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        return paymentDataController.api.getUserVehicles();
    }

    private static final SingleSource toMaybe$lambda$23(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final void subscribeStart$lambda$24(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void finishRequest$lambda$25(PaymentDataController paymentDataController) {
        Intrinsics.checkNotNullParameter(paymentDataController, "this$0");
        paymentDataController.onRequestDone();
    }

    private static final void acceptUserVehicles$lambda$26(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void rejectError$lambda$27(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Returns null before the first successful fetchAllInformation.
     */
    public List<ClientCreditCard> getCards() {
        return this.cards;
    }

    /**
     * Never null: the constructor starts it as an empty list and setCompanies rejects null.
     */
    public List<GetCompaniesResponse> getCompanies() {
        return this.companies;
    }

    /**
     * Never null for the same reason: empty at construction and guarded by setCompanyVehicles.
     */
    public List<VehicleFleetItem> getFleetItems() {
        return this.companyVehicles;
    }

    /**
     * Never null: empty at construction and guarded by setUserVehicles.
     */
    public List<GetUserVehiclesResponse> getVehicles() {
        return this.userVehicles;
    }

    /**
     * Loads cards for the request's customer code, replaces the cached cards and then runs the
     * callback with no arguments; on failure the callback is skipped and handleError receives the
     * error.
     */
    public final void fetchAllInformation(GetAllInformationWithCollectionRequest getAllInformationWithCollectionRequest, Function0 function0) {
        Intrinsics.checkNotNullParameter(getAllInformationWithCollectionRequest, "requestAll");
        Intrinsics.checkNotNullParameter(function0, "handleOnSuccess");
        // Deferring the call keeps the ApiService request off the calling thread; if the callable
        // returns null, fromCallable signals an error, which reaches handleError.
        Single deferred = Single.fromCallable(() -> requestLimit$lambda$0(this, getAllInformationWithCollectionRequest));
        // A shared stateless singleton, so each fetch method reuses it instead of allocating a new
        // function.
        Function1 unwrap = PaymentDataController$ToMaybe.INSTANCE;
        // The unwrap step returns its input unchanged; see PaymentDataController$ToMaybe.
        Single request = deferred.flatMap(obj -> toMaybe$lambda$0(unwrap, obj)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Starts the loading state when the chain is subscribed; the Disposable it receives is not
        // used.
        final class ShowLoading extends Lambda implements Function1 {
            ShowLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                // Static call that uses the default argument
                PaymentDataController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object obj) {
                onSubscribe((Disposable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoading();
        // doOnSubscribe fires when subscribe is called below, so loading starts before the
        // callable runs; doFinally pairs each subscription with one onRequestDone.
        Single tracked = request.doOnSubscribe(obj -> subscribeStart$lambda$0(showLoading, obj)).doFinally(() -> finishRequest$lambda$0(this));
        final class StoreCards extends Lambda implements Function1 {
            StoreCards() {
                super(1);
            }

            /**
             * Stores the cards first and only then runs the callback, so code inside the callback
             * already sees the new list through getCards.
             */
            public final void onSuccess(BaseResponseModel model) {
                List data = (List) model.getData();
                // A null payload becomes a new empty ArrayList, and a non-null one is copied into
                // a mutable list, so a successful response never leaves cards null.
                List list = data != null ? CollectionsKt.toMutableList(data) : new ArrayList();
                PaymentDataController.this.setCards(list);
                function0.invoke();
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((BaseResponseModel) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 storeCards = new StoreCards();
        // Wraps the success handler as the Consumer passed to subscribe.
        Consumer consumer = obj -> acceptCards$lambda$0(storeCards, obj);
        // Sends any failure from the chain, including one raised by the deferred call, to
        // handleError.
        final class ForwardError extends Lambda implements Function1 {
            ForwardError() {
                super(1);
            }

            public final void invoke(Throwable error) {
                PaymentDataController.this.handleError(error);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 forwardError = new ForwardError();
        // subscribe starts the request at once; errors in the chain go to handleError, while an
        // exception thrown by the success handler goes to RxJava's global error handler instead.
        Disposable disposable = tracked.subscribe(consumer, obj -> rejectError$lambda$0(forwardError, obj));
        // Guards the returned Disposable against null; the message text only labels that check.
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getAllCardsWithOrder…rieveError(error) }\n    }");
        // Hands the subscription to BaseViewModel; each fetch method ends this way with its own
        // Disposable.
        setDisposable(disposable);
    }

    /**
     * Loads the companies, caches them and passes the same list object to the callback, which gets
     * the payload rather than the wrapping response model.
     */
    public final void fetchCompanies(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        // Same deferred-then-flatten chain as fetchAllInformation, built around the companies
        // request.
        Single deferred = Single.fromCallable(() -> requestCompanies$lambda$2(this));
        Function1 unwrap = PaymentDataController$ToMaybe.INSTANCE;
        Single request = deferred.flatMap(obj -> toMaybe$lambda$3(unwrap, obj)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ShowLoading extends Lambda implements Function1 {
            ShowLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                PaymentDataController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object obj) {
                onSubscribe((Disposable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoading();
        // Same loading start and onRequestDone pairing as in fetchAllInformation.
        Single tracked = request.doOnSubscribe(obj -> subscribeStart$lambda$4(showLoading, obj)).doFinally(() -> finishRequest$lambda$5(this));
        final class StoreCompanies extends Lambda implements Function1 {
            StoreCompanies() {
                super(1);
            }

            /**
             * There is no empty-list fallback here: setCompanies rejects null, so a response whose
             * data is null throws at this point and the callback does not run.
             */
            public final void onSuccess(BaseResponseModel model) {
                PaymentDataController.this.setCompanies((List) model.getData());
                // getData is read again; by now the cache already holds the same payload.
                function1.invoke(model.getData());
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((BaseResponseModel) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 storeCompanies = new StoreCompanies();
        Consumer consumer = obj -> acceptCompanies$lambda$6(storeCompanies, obj);
        final class ForwardError extends Lambda implements Function1 {
            ForwardError() {
                super(1);
            }

            public final void invoke(Throwable error) {
                PaymentDataController.this.handleError(error);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 forwardError = new ForwardError();
        Disposable disposable = tracked.subscribe(consumer, obj -> rejectError$lambda$7(forwardError, obj));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getCompanies(handleO…rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Loads fleet vehicles for one customer code, stores them as the fleet items and then runs the
     * no-argument callback.
     */
    public final void fetchFleet(String str, Function0 function0) {
        Intrinsics.checkNotNullParameter(str, "customerCode");
        Intrinsics.checkNotNullParameter(function0, "handleOnSuccess");
        // customerCode is captured here and read only when the chain is subscribed below.
        Single deferred = Single.fromCallable(() -> requestCompanyVehicles$lambda$8(this, str));
        Function1 unwrap = PaymentDataController$ToMaybe.INSTANCE;
        Single request = deferred.flatMap(obj -> toMaybe$lambda$10(unwrap, obj)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ShowLoading extends Lambda implements Function1 {
            ShowLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                PaymentDataController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object obj) {
                onSubscribe((Disposable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoading();
        // Same loading start and onRequestDone pairing as in fetchAllInformation.
        Single tracked = request.doOnSubscribe(obj -> subscribeStart$lambda$11(showLoading, obj)).doFinally(() -> finishRequest$lambda$12(this));
        final class StoreCompanyVehicles extends Lambda implements Function1 {
            StoreCompanyVehicles() {
                super(1);
            }

            /**
             * setCompanyVehicles rejects null, so the payload must be non-null for the callback to
             * run.
             */
            public final void onSuccess(BaseResponseModel model) {
                PaymentDataController.this.setCompanyVehicles((List) model.getData());
                function0.invoke();
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((BaseResponseModel) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 storeCompanyVehicles = new StoreCompanyVehicles();
        Consumer consumer = obj -> acceptCompanyVehicles$lambda$13(storeCompanyVehicles, obj);
        final class ForwardError extends Lambda implements Function1 {
            ForwardError() {
                super(1);
            }

            public final void invoke(Throwable error) {
                PaymentDataController.this.handleError(error);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 forwardError = new ForwardError();
        // The error path matches the other fetch methods: handleError receives the Throwable
        // unchanged.
        Disposable disposable = tracked.subscribe(consumer, obj -> rejectError$lambda$14(forwardError, obj));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getCompanyVehicles(c…rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Fetches roles and passes the payload straight to the caller's callback without storing it on
     * the controller.
     */
    public final void fetchRoles(Function1<? super List<String>, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        Single deferred = Single.fromCallable(() -> requestRoles$lambda$15(this));
        Function1 unwrap = PaymentDataController$ToMaybe.INSTANCE;
        Single request = deferred.flatMap(obj -> toMaybe$lambda$17(unwrap, obj)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ShowLoading extends Lambda implements Function1 {
            ShowLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                PaymentDataController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object obj) {
                onSubscribe((Disposable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoading();
        Single tracked = request.doOnSubscribe(obj -> subscribeStart$lambda$18(showLoading, obj)).doFinally(() -> finishRequest$lambda$19(this));
        // PaymentDataController$AcceptHandler unwraps getData from each response before calling
        // the callback, so no local success class is needed here.
        Function1 forwardRoles = new PaymentDataController$AcceptHandler(function1);
        Consumer consumer = obj -> acceptRoles$lambda$20(forwardRoles, obj);
        final class ForwardError extends Lambda implements Function1 {
            ForwardError() {
                super(1);
            }

            public final void invoke(Throwable error) {
                PaymentDataController.this.handleError(error);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 forwardError = new ForwardError();
        Disposable disposable = tracked.subscribe(consumer, obj -> rejectError$lambda$21(forwardError, obj));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getRoles(handleOnSuc…rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Loads user vehicles, replaces the cached list and runs the no-argument callback.
     */
    public final void fetchVehicles(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "handleOnSuccess");
        Single deferred = Single.fromCallable(() -> requestUserVehicles$lambda$22(this));
        Function1 unwrap = PaymentDataController$ToMaybe.INSTANCE;
        Single request = deferred.flatMap(obj -> toMaybe$lambda$23(unwrap, obj)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ShowLoading extends Lambda implements Function1 {
            ShowLoading() {
                super(1);
            }

            public final void onSubscribe(Disposable disposable) {
                PaymentDataController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object obj) {
                onSubscribe((Disposable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoading();
        Single tracked = request.doOnSubscribe(obj -> subscribeStart$lambda$24(showLoading, obj)).doFinally(() -> finishRequest$lambda$25(this));
        final class StoreUserVehicles extends Lambda implements Function1 {
            StoreUserVehicles() {
                super(1);
            }

            public final void onSuccess(BaseResponseModel model) {
                // Stored before the callback runs, so getVehicles already returns the new list
                // inside it; a null payload is rejected by the setter and the callback is skipped.
                PaymentDataController.this.setUserVehicles((List) model.getData());
                function0.invoke();
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((BaseResponseModel) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 storeUserVehicles = new StoreUserVehicles();
        Consumer consumer = obj -> acceptUserVehicles$lambda$26(storeUserVehicles, obj);
        final class ForwardError extends Lambda implements Function1 {
            ForwardError() {
                super(1);
            }

            public final void invoke(Throwable error) {
                PaymentDataController.this.handleError(error);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 forwardError = new ForwardError();
        Disposable disposable = tracked.subscribe(consumer, obj -> rejectError$lambda$27(forwardError, obj));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getUserVehicles(hand…rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Accepts null, matching the nullable cards field; fetchAllInformation always passes a
     * non-null list.
     */
    public void setCards(List list) {
        this.cards = list;
    }

    /**
     * Rejects null so getCompanies keeps returning a list; the two setters below keep the same
     * rule for their fields.
     */
    public void setCompanies(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.companies = list;
    }

    public void setCompanyVehicles(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.companyVehicles = list;
    }

    public void setUserVehicles(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.userVehicles = list;
    }
}
