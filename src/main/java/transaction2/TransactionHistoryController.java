/*
 * Loads a page of transaction history through ApiService and keeps it as a list of view items.
 * loadTransactionHistory builds one RxJava chain: the API call runs on the io scheduler and
 * results arrive on the Android main thread. The base class is told when work starts on subscribe,
 * and onRequestDone runs when the chain ends. On success the response's transactions are mapped
 * into the transactions field and the raw transactions go to the caller's callback; errors go to
 * handleError. The small static methods only wrap Kotlin function objects in the RxJava callback
 * types the chain needs.
 */
package transaction2;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetTransactionHistoryRequest;
import com.norsavio.mobilx.model.GetTransactionHistoryResponse;
import com.norsavio.mobilx.model.view.TransactionsViewItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public final class TransactionHistoryController extends BaseViewModel {
    private final ApiService api;
    /**
     * The whole list is replaced on each successful load. It starts empty, and the setter rejects
     * null, so getTransactions never returns null.
     */
    private List<TransactionsViewItem> transactions;

    public TransactionHistoryController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        this.transactions = new ArrayList<>();
    }

    /**
     * Wraps a Kotlin function as the success Consumer for subscribe; acceptError below does the
     * same for the error Consumer.
     */
    private static final void acceptSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void acceptError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Passes the request's fields to the API in this exact order (customer, vehicle, page, page
     * size, success flag, start date, end date), which is the order of getTransactionHistory's
     * parameters.
     */
    private static final Single fetchTransactions(TransactionHistoryController this$0, GetTransactionHistoryRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        return this$0.api.getTransactionHistory(request.getCustomerCode(), request.getSelectedVehicleId(), request.getPagingPage(), request.getPagingPageSize(), request.isSuccess(), request.getDateStart(), request.getDateEnd());
    }

    /**
     * The cast lets the result of the identity function serve as flatMap's inner source.
     */
    private static final SingleSource mapResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void onSubscribeLoad(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Used with doFinally, so onRequestDone runs once the chain ends, whether it succeeds, fails
     * or is disposed.
     */
    private static final void hideLoadingOnFinally(TransactionHistoryController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    public final void setTransactions(List<TransactionsViewItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.transactions = list;
    }

    public final List<TransactionsViewItem> getTransactions() {
        return this.transactions;
    }

    /**
     * Starts a load at once and saves the Disposable in the base class. handleOnSuccess receives
     * the raw transaction list, never null, after the transactions field has been updated.
     */
    public final void loadTransactionHistory(GetTransactionHistoryRequest request, Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        TransactionHistoryController this$0 = this;
        // fromCallable delays the API call until subscription, so subscribeOn can move it to the
        // io thread. Its value is the API's own Single, not yet its result.
        Single single = Single.fromCallable(() -> fetchTransactions(this$0, request));
        Function1 identity = IdentityFunction.INSTANCE;
        // The identity flatMap subscribes to that inner Single and emits its response. Because of
        // observeOn, the handlers below run on the main thread.
        Single scheduled = single.flatMap(c -> mapResult(identity, c)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class LoadingStarter extends Lambda implements Function1 {
            LoadingStarter() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                accept((Disposable) p1);
                return Unit.INSTANCE;
            }

            public final void accept(Disposable disposable) {
                // Runs at subscription time, before the API call starts, so the start signal
                // always comes before onRequestDone.
                this$0.onRetrieveStart(null);
            }
        }
        Function1 onSubscribe = new LoadingStarter();
        // doOnSubscribe and doFinally bracket the chain, so every start signal is matched by one
        // onRequestDone.
        Single withLoading = scheduled.doOnSubscribe(c -> onSubscribeLoad(onSubscribe, c)).doFinally(() -> hideLoadingOnFinally(this$0));
        final class SuccessHandler extends Lambda implements Function1 {
            SuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                accept((BaseResponseModel) p1);
                return Unit.INSTANCE;
            }

            public final void accept(BaseResponseModel it) {
                List list;
                List<GetTransactionHistoryResponse.Transaction> transactions;
                TransactionHistoryController this_apply = this$0;
                GetTransactionHistoryResponse data = (GetTransactionHistoryResponse) it.getData();
                // If the response has no data or no transaction list, list stays null and becomes
                // an empty list below, so the old items are still cleared.
                if (data == null || (transactions = data.getTransactions()) == null) {
                    list = null;
                } else {
                    Iterable iterable = transactions;
                    // Sizes the buffer to the source's size when it is a Collection, and to 10
                    // otherwise.
                    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Object item : iterable) {
                        GetTransactionHistoryResponse.Transaction transaction = (GetTransactionHistoryResponse.Transaction) item;
                        // Copies the name, station, date and plate fields straight across; fuel
                        // type, litres, total and unit price come from the nested fuel object.
                        TransactionsViewItem transactionsViewItem = new TransactionsViewItem(transaction.getVehicleUserFirstName(), transaction.getVehicleUserLastName(), transaction.getStationAddress(), transaction.getStationName(), transaction.getTransactionDate(), transaction.getFuel().getFuelTypeName(), transaction.getFuel().getLiter(), transaction.getFuel().getTotalPrice(), transaction.getRequestedAmount(), transaction.getFuel().getUnitPrice(), transaction.getMessageTotal(), transaction.getVehiclePlateNumber());
                        destination.add(transactionsViewItem);
                    }
                    list = CollectionsKt.toMutableList(destination);
                }
                if (list == null) {
                    list = new ArrayList();
                }
                // Stored before the callback runs, so the callback already sees the new items
                // through getTransactions.
                this_apply.setTransactions(list);
                Function1 callback = handleOnSuccess;
                GetTransactionHistoryResponse data2 = (GetTransactionHistoryResponse) it.getData();
                List<GetTransactionHistoryResponse.Transaction> list2;
                List result;
                // The callback gets a mutable copy of the raw response transactions, not the view
                // items, or an empty list when they are missing. For example, a response with 3
                // transactions leaves 3 view items in transactions and passes a list of 3
                // Transaction objects.
                if (data2 == null || (list2 = data2.getTransactions()) == null || (result = CollectionsKt.toMutableList(list2)) == null) {
                    result = new ArrayList();
                }
                callback.invoke(result);
            }
        }
        Function1 onSuccess = new SuccessHandler();
        Consumer consumer = c -> acceptSuccess(onSuccess, c);
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                // Only reports the error. Loading is still closed by doFinally.
                this$0.handleError(it);
            }
        }
        Function1 onError = new ErrorHandler();
        // Subscribing starts the chain straight away. Success and error each go to exactly one of
        // the two handlers.
        Disposable disposable = withLoading.subscribe(consumer, c -> acceptError(onError, c));
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getTransactionsHisto…rieveError(error) }\n    }");
        setDisposable(disposable);
    }
}
