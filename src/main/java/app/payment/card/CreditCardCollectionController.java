/*
 * Sends credit card collection changes to a remote API as RxJava Single chains and passes each
 * outcome to the BaseViewModel hooks. Both public methods follow the same path. A fromCallable
 * supplier builds the ApiService Single on an io thread and a mapper flattens it. Results arrive
 * on the Android main thread, with onRetrieveStart(null) on subscribe, handleResponse or
 * handleError for the outcome, and onRequestDone last through doFinally. The static $lambda
 * methods hold the bodies those operators call, the local Lambda classes adapt each step to a
 * Kotlin function, and each chain's Disposable goes to setDisposable.
 */
package app.payment.card;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.DeleteCardRequest;
import com.norsavio.mobilx.model.UpdateCreditCardCollectionRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.schedulers.Schedulers;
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

import ui.base.BaseViewModel;

public final class CreditCardCollectionController extends BaseViewModel {
    /**
     * The same instance is also passed to the superclass. In this class only the two request
     * suppliers read this field, to build their ApiService calls.
     */
    private final ApiService api;

    /**
     * All three arguments go to BaseViewModel first. The Intrinsics checks then throw for any null
     * argument before api is stored.
     */
    public CreditCardCollectionController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * Supplier body for the delete chain, run on an io thread once the chain is subscribed. It
     * builds the ApiService Single for a fixed delete endpoint from customerCode and a
     * DeleteCardRequest holding cardName. The returned Single is not subscribed here; the flatMap
     * step does that.
     */
    private static final Single deleteCreditCardCollection$lambda$0(CreditCardCollectionController this$0, String customerCode, String cardName) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(customerCode, "$customerCode");
        Intrinsics.checkNotNullParameter(cardName, "$cardName");
        ApiService apiService = this$0.api;
        String apiUrl = "https://api.example/Payment/api/CreditCardCollection/DeleteCreditCardCollectionV2";
        return apiService.deleteCreditCard(apiUrl, customerCode, new DeleteCardRequest(cardName));
    }

    /**
     * Starts the delete request and returns at once, so the result arrives later on the main
     * thread. On success the body goes to handleResponse with handleOnSuccess wrapped in a
     * DeleteSuccessCallback. On failure the Throwable goes to handleError. In both cases
     * onRequestDone follows.
     */
    public final void deleteCreditCardCollection(final String customerCode, final String cardName, final Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // The ApiService call sits inside the supplier passed to Single.fromCallable, not in this method body.
        Single single = Single.fromCallable(() -> deleteCreditCardCollection$lambda$0(this, customerCode, cardName));
        // The outer Single emits the ApiService Single itself, and flatMap subscribes to that
        // inner one, so the items further down are the API responses. subscribeOn(Schedulers.io())
        // moves the supplier and that subscription off the caller's thread. observeOn delivers
        // success and error to the main thread.
        final DeleteResponseMapper deleteResponseMapper = DeleteResponseMapper.INSTANCE;
        // The mapper returns its input unchanged, so this step only changes the static type to
        // SingleSource.
        Single scheduled = single.flatMap(obj -> deleteCreditCardCollection$lambda$1(deleteResponseMapper, obj)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Called with the Disposable when the chain is subscribed by the subscribe call below. It
        // does not use the Disposable and only signals the start through onRetrieveStart(null).
        // super(1) gives the Kotlin Lambda base an arity of one.
        final class SubscribeHandler extends Lambda implements Function1 {
            SubscribeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Disposable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Disposable it) {
                CreditCardCollectionController.this.onRetrieveStart(null);
            }
        }
        // The doOnSubscribe step sits after observeOn, so onRetrieveStart runs on the thread that
        // calls subscribe, before any response callback. doFinally runs after the success or error
        // handler returns, and also when the Disposable is disposed first.
        final Function1 onSubscribe = new SubscribeHandler();
        // showLoading is attached through doOnSubscribe(...) and onRequestDone through doFinally(...). doFinally(...) is the
        // only place this chain calls onRequestDone.
        Single tracked = scheduled.doOnSubscribe(obj -> deleteCreditCardCollection$lambda$2(onSubscribe, obj)).doFinally(() -> deleteCreditCardCollection$lambda$4(this));
        // Receives each successful response on the main thread. A null body fails the Intrinsics
        // check before handleResponse is reached. Otherwise handleResponse gets the body and a
        // DeleteSuccessCallback, so handleOnSuccess runs only if handleResponse invokes that
        // callback.
        final class SuccessHandler extends Lambda implements Function1 {
            SuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponseModel) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseResponseModel baseResponseModel) {
                CreditCardCollectionController creditCardCollectionController = CreditCardCollectionController.this;
                Intrinsics.checkNotNullExpressionValue(baseResponseModel, "body");
                final Function0 function0 = handleOnSuccess;
                creditCardCollectionController.handleResponse(baseResponseModel, new DeleteSuccessCallback(function0));
            }
        }
        final Function1 onSuccess = new SuccessHandler();
        // subscribe takes an RxJava Consumer rather than a Kotlin Function1, so this lambda
        // forwards each success value to onSuccess through lambda$5.
        Consumer consumer = obj -> deleteCreditCardCollection$lambda$5(onSuccess, obj);
        // Receives on the main thread any Throwable the chain signals. That covers an exception
        // from the supplier, a failed ApiService call or a ClassCastException from the mapper, and
        // each goes to handleError.
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                CreditCardCollectionController creditCardCollectionController = CreditCardCollectionController.this;
                creditCardCollectionController.handleError(error);
            }
        }
        final Function1 onError = new ErrorHandler();
        // Subscribing starts the request. The returned Disposable can cancel it, which still
        // triggers doFinally. It is then handed to the base class through setDisposable.
        Disposable disposable = tracked.subscribe(consumer, obj -> deleteCreditCardCollection$lambda$6(onError, obj));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun deleteCreditCardColl\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * The mapper's result is cast to SingleSource, so a mapper returning anything else throws
     * ClassCastException.
     */
    private static final SingleSource deleteCreditCardCollection$lambda$1(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(value);
    }

    /**
     * lambda$2, lambda$5 and lambda$6 share one shape: check the captured Function1, then pass the
     * value through and return nothing. This lets RxJava's Consumer callbacks reach the local
     * handler classes.
     */
    private static final void deleteCreditCardCollection$lambda$2(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    /**
     * The delete chain calls onRequestDone from here, through doFinally(...).
     */
    private static final void deleteCreditCardCollection$lambda$4(CreditCardCollectionController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void deleteCreditCardCollection$lambda$5(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    private static final void deleteCreditCardCollection$lambda$6(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    /**
     * Supplier body for the add, update and delete chain. The URL is the fixed host string
     * followed by urlPath, so the path chosen from processType alone decides the endpoint, and
     * request is passed to ApiService as is.
     */
    private static final Single updateCreditCardCollection$lambda$7(CreditCardCollectionController this$0, String urlPath, String customerCode, UpdateCreditCardCollectionRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(urlPath, "$urlPath");
        Intrinsics.checkNotNullParameter(customerCode, "$customerCode");
        Intrinsics.checkNotNullParameter(request, "$request");
        ApiService apiService = this$0.api;
        String apiUrl = "https://api.example" + urlPath;
        return apiService.updateCreditCardCollection(apiUrl, customerCode, request);
    }

    /**
     * Runs the same chain as deleteCreditCardCollection. Here the endpoint comes from processType,
     * the whole request object is sent, and success wraps handleOnSuccess in an
     * UpdateSuccessCallback. For example, "PROCESS_TYPE_UPDATE" matches its case and sets the path
     * ending in UpdateCreditCardCollection, which the supplier appends to the host.
     */
    public final void updateCreditCardCollection(String processType, final String customerCode, final UpdateCreditCardCollectionRequest request, final Function0 handleOnSuccess) {
        String urlPath;
        Intrinsics.checkNotNullParameter(processType, "processType");
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Pick the endpoint path for the requested operation; unknown types fall back to an empty path
        switch (processType.hashCode()) {
            // Each case tests the hash first and then equals, so a different string with the same
            // hash still gets the empty path rather than this endpoint.
            case -29411860:
                if (processType.equals("PROCESS_TYPE_ADD")) {
                    urlPath = "/Payment/api/CreditCardCollection/CreateCreditCardCollection";
                    break;
                } else {
                    urlPath = "";
                    break;
                }
            case 51725408:
                if (processType.equals("PROCESS_TYPE_DELETE")) {
                    urlPath = "/Payment/api/CreditCardCollection/DeleteCreditCardCollection";
                    break;
                } else {
                    urlPath = "";
                    break;
                }
            case 548337534:
                if (processType.equals("PROCESS_TYPE_UPDATE")) {
                    urlPath = "/Payment/api/CreditCardCollection/UpdateCreditCardCollection";
                    break;
                } else {
                    urlPath = "";
                    break;
                }
            default:
                urlPath = "";
                break;
        }
        // The supplier captures this value, so the endpoint is fixed before the request is
        // subscribed.
        final String path = urlPath;
        Single single = Single.fromCallable(() -> updateCreditCardCollection$lambda$7(this, path, customerCode, request));
        final UpdateResponseMapper updateResponseMapper = UpdateResponseMapper.INSTANCE;
        // As in the delete chain, flatMap subscribes to the ApiService Single, the work runs on an
        // io thread and results come back on the main thread.
        Single scheduled = single.flatMap(obj -> updateCreditCardCollection$lambda$8(updateResponseMapper, obj)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class SubscribeHandler extends Lambda implements Function1 {
            SubscribeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Disposable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Disposable it) {
                CreditCardCollectionController.this.onRetrieveStart(null);
            }
        }
        final Function1 onSubscribe = new SubscribeHandler();
        // onRetrieveStart(null) runs when subscribe is called below. onRequestDone runs through
        // lambda$10 after success, error or disposal.
        Single tracked = scheduled.doOnSubscribe(obj -> updateCreditCardCollection$lambda$9(onSubscribe, obj)).doFinally(() -> updateCreditCardCollection$lambda$10(this));
        // A null body fails the check before handleResponse. Otherwise handleResponse decides
        // whether the UpdateSuccessCallback, and so handleOnSuccess, is called.
        final class SuccessHandler extends Lambda implements Function1 {
            SuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponseModel) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseResponseModel baseResponseModel) {
                CreditCardCollectionController creditCardCollectionController = CreditCardCollectionController.this;
                Intrinsics.checkNotNullExpressionValue(baseResponseModel, "body");
                final Function0 function0 = handleOnSuccess;
                creditCardCollectionController.handleResponse(baseResponseModel, new UpdateSuccessCallback(function0));
            }
        }
        final Function1 onSuccess = new SuccessHandler();
        Consumer consumer = obj -> updateCreditCardCollection$lambda$11(onSuccess, obj);
        // Sends any error the chain signals to handleError on the main thread, including a failed
        // call to the endpoint chosen by processType.
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                CreditCardCollectionController creditCardCollectionController = CreditCardCollectionController.this;
                creditCardCollectionController.handleError(error);
            }
        }
        final Function1 onError = new ErrorHandler();
        // Subscribing starts the request, and its Disposable goes to setDisposable as in the
        // delete chain.
        Disposable disposable = tracked.subscribe(consumer, obj -> updateCreditCardCollection$lambda$12(onError, obj));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun updateCreditCardColl\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Same cast as lambda$1, so the mapper's result must be a SingleSource or ClassCastException
     * is thrown.
     */
    private static final SingleSource updateCreditCardCollection$lambda$8(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(value);
    }

    private static final void updateCreditCardCollection$lambda$9(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    /**
     * The update chain calls onRequestDone from here, through doFinally(...).
     */
    private static final void updateCreditCardCollection$lambda$10(CreditCardCollectionController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void updateCreditCardCollection$lambda$11(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

    private static final void updateCreditCardCollection$lambda$12(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }
}
