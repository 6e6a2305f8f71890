/*
 * View model that holds lists for the purchase screens and fills them with two RxJava requests
 * built the same way. Each request is created inside fromCallable on an io thread, passed through
 * an identity function and delivered on the Android main thread. Subscribing calls
 * onRetrieveStart(null), termination calls onRequestDone, failures go to handleError, and the
 * subscription is passed to setDisposable. loadCards stores the response data as orders, and
 * fetchConsent stores the response items as consentItems; each then runs the caller's callback on
 * the main thread.
 */
package app.payment2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.GetAllInformationWithCollectionRequest;
import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.schedulers.Schedulers;
import api.ApiService;
import ui.base.BaseViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.LocaleSettings;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the lists fetched for the purchase screens. orders and masterPassCards start as null until
 * first set; limits, cards and consentItems start as empty lists.
 */
public final class PurchaseController extends BaseViewModel {
    private final ApiService api;
    private List cards;
    private List consentItems;
    private List masterPassCards;
    private List limits;
    private List orders;

    public PurchaseController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        this.limits = new ArrayList();
        this.cards = new ArrayList();
        this.consentItems = new ArrayList();
    }

    public final void loadCards(GetAllInformationWithCollectionRequest requestAll, Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(requestAll, "requestAll");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // ResultIdentity returns its Single argument, so flatMap subscribes to the api request
        // exactly as created.
        Function1 identity = ResultIdentity.INSTANCE;
        // The request is created lazily and then flattened into the chain.
        Single observableCards = Single.fromCallable(() -> {
            return PurchaseController.loadCards$lambda$3(PurchaseController.this, requestAll);
        }).flatMap(l -> {
            return PurchaseController.loadCards$lambda$4(identity, l);
        });
        // subscribeOn runs the api call and request on an io thread and observeOn moves results to
        // the main thread; doFinally runs after success or error has been delivered and also on
        // dispose, so onRequestDone follows handleOnSuccess.
        Single first = observableCards.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(a -> loadCards$lambda$5(PurchaseController.this, (Disposable) a)).doFinally(() -> loadCards$lambda$6(PurchaseController.this));
        Disposable subscribe = first.subscribe(o -> {
            loadCards$lambda$9(this, handleOnSuccess, (BaseResponseModel) o);
        }, o -> {
            loadCards$lambda$10(this, (Throwable) o);
        });
        // Throws if subscribe returned null; the string only labels that failure.
        Intrinsics.checkNotNullExpressionValue(subscribe, "fun getAllCardsWithOrder\u2026rieveError(error) }\n    }");
        setDisposable(subscribe);
    }

    private static final Single loadCards$lambda$3(PurchaseController this$0, GetAllInformationWithCollectionRequest $requestAll) {
        // Sends a fixed endpoint and only the customer code; no other field of requestAll is read.
        return this$0.api.getClientCreditCards("https://api.fuelpay.example/Payment/api/CustomerOneTimeMaxPurchaseLimit/GetCustomerOneTimeMaxPurchaseLimit", $requestAll.getCustomerCode());
    }

    private static final SingleSource loadCards$lambda$4(Function1 $tmp0, Object l) {
        // Casts the function result to SingleSource for flatMap; any other type fails with
        // ClassCastException.
        return (SingleSource) $tmp0.invoke(l);
    }

    private static final void loadCards$lambda$5(PurchaseController this$0, Disposable a) {
        // The Disposable is ignored, and the start signal always passes null.
        this$0.onRetrieveStart(null);
    }

    private static final void loadCards$lambda$6(PurchaseController this$0) {
        this$0.onRequestDone();
    }

    private static final void loadCards$lambda$9(PurchaseController this$0, Function0 $handleOnSuccess, BaseResponseModel body) {
        List list;
        List data = (List) body.getData();
        
        // Null data becomes an empty list and non-null data a mutable copy, so orders is non-null
        // after any success; unlike fetchConsent, the body is not passed through handleResponse.
        if (data == null || (list = CollectionsKt.toMutableList((Collection) data)) == null) {
            list = new ArrayList();
        }
        // The result lands in orders, not cards; cards changes only through setCards.
        this$0.setOrders(list);
        // Runs after orders is set, so the callback can read getOrders.
        $handleOnSuccess.invoke();
    }

    private static final Unit loadCards$lambda$10(final PurchaseController this$0, final Throwable error) {
        // On failure handleOnSuccess is not called and orders keeps its previous value.
        this$0.handleError(error);
        return Unit.INSTANCE;
    }

    public final List getLimits() {
        return this.limits;
    }

    public final List getOrders() {
        return this.orders;
    }

    public final void fetchConsent(final GetConsentRequest request, final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Function1 identity = ConsentResultIdentity.INSTANCE;
        Single observableConsent = Single.fromCallable(() -> {
            return PurchaseController.fetchConsent$lambda$11(PurchaseController.this, request);
        }).flatMap(l -> {
            return PurchaseController.fetchConsent$lambda$12(identity, l);
        });
        Single first = observableConsent.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(a -> fetchConsent$lambda$13(PurchaseController.this, (Disposable) a)).doFinally(() -> fetchConsent$lambda$14(PurchaseController.this));
        Disposable subscribe = first.subscribe(o -> {
            fetchConsent$lambda$17(this, handleOnSuccess, (BaseResponseModel) o);
        }, o -> {
            fetchConsent$lambda$18(this, (Throwable) o);
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "fun getConsent(request: \u2026ieveError(error) })\n    }");
        setDisposable(subscribe);
    }

    private static final Single fetchConsent$lambda$11(PurchaseController this$0, GetConsentRequest $request) {
        // Only the current locale and the request's area are sent.
        return this$0.api.getConsent(LocaleSettings.getCurrentLocale(), $request.getArea());
    }

    private static final SingleSource fetchConsent$lambda$12(Function1 $tmp0, Object l) {
        return (SingleSource) $tmp0.invoke(l);
    }

    private static final void fetchConsent$lambda$13(PurchaseController this$0, Disposable a) {
        this$0.onRetrieveStart(null);
    }

    private static final void fetchConsent$lambda$14(PurchaseController this$0) {
        ((BaseViewModel) this$0).onRequestDone();
    }

    private static final void fetchConsent$lambda$17(final PurchaseController this$0, final Function1 $handleOnSuccess, BaseResponseModel body) {
        // The storing happens in the callback given to handleResponse, not here.
        Intrinsics.checkNotNullExpressionValue(body, "body");
        ((BaseViewModel) this$0).handleResponse(body, () -> {
            PurchaseController.fetchConsent$lambda$17$lambda$15(body, this$0, $handleOnSuccess);
            return Unit.INSTANCE;
        });
    }

    private static final void fetchConsent$lambda$17$lambda$15(BaseResponseModel $body, PurchaseController this$0, Function1 $handleOnSuccess) {
        // Stores a new mutable copy of the items, then passes the whole response data, not only
        // the items, to the caller.
        this$0.setConsentItems(CollectionsKt.toMutableList((Collection) ((GetConsentResponse) $body.getData()).getItems()));
        $handleOnSuccess.invoke($body.getData());
    }

    private static final Unit fetchConsent$lambda$18(final PurchaseController this$0, final Throwable error) {
        ((BaseViewModel) this$0).handleError(error);
        // As in loadCards, no callback runs and consentItems keeps its previous value.
        return Unit.INSTANCE;
    }

    public final List getConsentItems() {
        return this.consentItems;
    }

    public final List getMasterPassCards() {
        // Only assigned through setMasterPassCards; null until then.
        return this.masterPassCards;
    }

    public final List getCards() {
        return this.cards;
    }

    public final void setOrders(List list) {
        this.orders = list;
    }

    public final void setConsentItems(List list) {
        // Null lists are rejected, keeping getConsentItems non-null; setOrders and setMasterPassCards
        // have no such check.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.consentItems = list;
    }

    public final void setMasterPassCards(List list) {
        // Accepts null, so getMasterPassCards can return null again after a set.
        this.masterPassCards = list;
    }

    public final void setCards(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.cards = list;
    }
}
