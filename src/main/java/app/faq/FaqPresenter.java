/*
 * Loads FAQ entries and FAQ categories from the API and keeps the most recent list of each for the
 * UI. Both loaders build the same chain: the API call is wrapped in fromCallable, its nested
 * Single is flattened through an identity mapper, the work starts on the IO scheduler and results
 * arrive on the Android main thread. Subscribing calls onRetrieveStart. A success stores the
 * response's data and then runs the caller's callback. An error goes to handleError. onRequestDone
 * runs once the request ends, and the subscription handle is given to setDisposable.
 */
package app.faq;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FaqPresenter extends BaseViewModel {
    private final ApiService api;
    /**
     * Starts as an empty list so getFaqs returns a list even before any load; setFaqs replaces the
     * reference, so a successful load swaps in the response's list rather than adding to it.
     */
    private List faqs;
    private List faqCategories;

    public FaqPresenter(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
        this.faqs = new ArrayList();
        this.faqCategories = new ArrayList();
    }

    /**
     * categoryId goes unchanged to getFaq; onSuccess runs only after the response data is stored,
     * so it can read getFaqs.
     */
    public final void loadFaqs(Integer categoryId, final Function0 onSuccess) {
        final FaqPresenter presenter = this;
        // fromCallable defers the API call until subscription, and the value it returns must
        // itself be a Single because the mapper casts it; any other type raises ClassCastException
        // inside flatMap, which reaches handleError.
        Single result = Single.fromCallable(() -> presenter.api.getFaq(categoryId));
        final Function1 mapper = FaqIdentityMapper.INSTANCE;
        // flatMap with the identity mapper subscribes to that inner Single and emits its result;
        // subscribeOn starts this work on the IO scheduler, and observeOn moves the later
        // callbacks to the main thread.
        Single switchedResult = result.flatMap(o -> (SingleSource) mapper.invoke(o))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Ignores the Disposable it receives and calls onRetrieveStart with null.
        final class ShowLoading extends Lambda implements Function1 {
            public final void showLoading(Disposable it) {
                // default-argument variant of showLoading
                presenter.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                showLoading((Disposable) o);
                return Unit.INSTANCE;
            }

            ShowLoading() {
                super(1);
            }
        }

        final Function1 notifyLoading = new ShowLoading();
        // doFinally calls onRequestDone once, after the success or error consumer has run or when
        // the subscription is disposed, so each load started by doOnSubscribe is closed.
        Single finished = switchedResult.doOnSubscribe(o -> notifyLoading.invoke(o))
                .doFinally(() -> { presenter.onRequestDone(); });

        final class FaqsSuccess extends Lambda implements Function1 {
            public final void handleSuccess(BaseResponseModel response) {
                // Stores the data before running onSuccess, so the callback sees the new list.
                presenter.setFaqs((List) response.getData());
                onSuccess.invoke();
            }

            @Override
            public Object invoke(Object o) {
                handleSuccess((BaseResponseModel) o);
                return Unit.INSTANCE;
            }

            FaqsSuccess() {
                super(1);
            }
        }

        final Function1 successHandler = new FaqsSuccess();

        Consumer successConsumer = o -> successHandler.invoke(o);

        final class FaqsError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The cast makes this call resolve to the Throwable overload below, so it does not
                // recurse into this bridge method.
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                presenter.handleError(error);
            }

            FaqsError() {
                super(1);
            }
        }

        final Function1 errorHandler = new FaqsError();

        Consumer errorConsumer = o -> errorHandler.invoke(o);

        // Nothing in the chain runs until this subscribe.
        Disposable disposable = finished.subscribe(successConsumer, errorConsumer);
        presenter.setDisposable(disposable);
    }

    /**
     * Mirrors loadFaqs, but calls getFaqCategories with no argument and stores the data through
     * setFaqCategories.
     */
    public final void loadFaqCategories(Function0 onSuccess) {
        final FaqPresenter presenter = this;
        Single result = Single.fromCallable(() -> presenter.api.getFaqCategories());

        final Function1 mapper = FaqCategoriesIdentityMapper.INSTANCE;
        Single switchedResult = result.flatMap(o -> (SingleSource) mapper.invoke(o))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        final class ShowLoading extends Lambda implements Function1 {
            public final void showLoading(Disposable it) {
                // default-argument variant of showLoading
                presenter.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object o) {
                showLoading((Disposable) o);
                return Unit.INSTANCE;
            }

            ShowLoading() {
                super(1);
            }
        }

        final Function1 notifyLoading = new ShowLoading();
        Single finished = switchedResult.doOnSubscribe(o -> notifyLoading.invoke(o))
                .doFinally(() -> {
                    presenter.onRequestDone();
                });

        final class CategoriesSuccess extends Lambda implements Function1 {
            public final void handleSuccess(BaseResponseModel response) {
                presenter.setFaqCategories((List) response.getData());
                onSuccess.invoke();
            }

            @Override
            public Object invoke(Object o) {
                handleSuccess((BaseResponseModel) o);
                return Unit.INSTANCE;
            }

            CategoriesSuccess() {
                super(1);
            }
        }

        final Function1 successHandler = new CategoriesSuccess();
        Consumer successConsumer = o -> successHandler.invoke(o);

        final class CategoriesError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                presenter.handleError(error);
            }

            CategoriesError() {
                super(1);
            }
        }

        final Function1 errorHandler = new CategoriesError();
        Consumer errorConsumer = o -> errorHandler.invoke(o);

        Disposable disposable = finished.subscribe(successConsumer, errorConsumer);
        presenter.setDisposable(disposable);
    }

    /**
     * Returns the stored list itself, not a copy, so callers see whatever the last successful load
     * set.
     */
    public final List getFaqCategories() {
        return this.faqCategories;
    }

    public final List getFaqs() {
        return this.faqs;
    }

    public final void setFaqCategories(List faqCategories) {
        this.faqCategories = faqCategories;
    }

    public final void setFaqs(List faqs) {
        this.faqs = faqs;
    }

}
