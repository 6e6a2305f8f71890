/*
 * Fetches consent items for a request's area and the current locale, stores them and hands the
 * response data to a caller's callback. getConsent builds an Rx chain that runs the API call on an
 * io thread and observes on the main thread. onRetrieveStart fires on subscribe, and onRequestDone
 * fires after success, error or disposal. The response goes to handleResponse with a block that
 * replaces items and then calls the callback, errors go to handleError, and the subscription is
 * passed to setDisposable.
 */
package consent2;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.ui.LocaleSettings;

public final class ConsentController extends BaseViewModel {
    private final ApiService api;
    /**
     * Starts empty and is replaced as a whole by setItems on each handled response, never appended
     * to.
     */
    private List items;

    public ConsentController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
        this.items = new ArrayList();
    }

    /**
     * Returns the stored list itself, so a caller holding it won't see a later replacement.
     */
    public final List<GetConsentResponse.ConsentItem> getItems() {
        return this.items;
    }

    public final void setItems(List list) {
        this.items = list;
    }

    public final void getConsent(GetConsentRequest request, Function1 handleOnSuccess) {
        ConsentController controller = this;
        // The API request is created on subscription and then flattened into the chain.
        Disposable disposable = Single.fromCallable(() -> requestConsent(controller, request))
                .flatMap(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> controller.onRetrieveStart(null))
                .doFinally(() -> onFinally(controller))
                .subscribe(response -> {
                    BaseResponseModel body = (BaseResponseModel) response;
                    controller.handleResponse(body, () -> {
                        // toMutableList copies the response items into a new list, and items is
                        // set before the callback runs, so the callback can already read them
                        // through getItems.
                        controller.setItems(CollectionsKt.toMutableList((Collection) ((GetConsentResponse) body.getData()).getItems()));
                        handleOnSuccess.invoke(body.getData());
                        return Unit.INSTANCE;
                    });
                },
                        throwable -> controller.handleError((Throwable) throwable));
        setDisposable(disposable);
    }

    /**
     * Runs inside fromCallable on the io scheduler, so the locale is read when the chain is
     * subscribed.
     */
    private static final Single requestConsent(ConsentController controller, GetConsentRequest request) {
        return controller.api.getConsent(LocaleSettings.getCurrentLocale(), request.getArea());
    }

    private static final void onFinally(ConsentController controller) {
        controller.onRequestDone();
    }

}
