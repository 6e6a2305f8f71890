package app.faq;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import jg.e_2;
import jg.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import mg.b_2;

import og.c_2;

public final class FaqPresenter extends BaseViewModel {
    private final ApiService api;
    private List faqs;
    private List faqCategories;

    public FaqPresenter(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
        // Both lists start empty so getters never return null before a load, unless a setter later
        // stores null.
        this.faqs = new ArrayList();
        this.faqCategories = new ArrayList();
    }

    /**
     * categoryId may be null; it is passed to getFaq unchanged.
     */
    public final void loadFaqs(Integer categoryId, final Function0 onSuccess) {
        final FaqPresenter presenter = this;
        e_2 result = e_2.u(() -> presenter.api.getFaq(categoryId));
        final Function1 mapper = FaqIdentityMapper.INSTANCE;
        e_2 switchedResult = result.i(o -> (f_2) mapper.invoke(o))
                .H(ah.a_2.a()).z(lg.a_2.a());

        final class ShowLoading extends Lambda implements Function1 {
            public final void showLoading(b_2 it) {
                // default-argument variant of showLoading
                BaseViewModel.showLoading(presenter, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                showLoading((b_2) o);
                return Unit.INSTANCE;
            }

            ShowLoading() {
                // Arity 1 matches the single argument invoke accepts.
                super(1);
            }
        }

        final Function1 notifyLoading = new ShowLoading();
        e_2 finished = switchedResult.m(o -> notifyLoading.invoke(o))
                .n(() -> { presenter.onRequestDone(); });

        final class FaqsSuccess extends Lambda implements Function1 {
            public final void handleSuccess(BaseResponseModel response) {
                // The list is stored before onSuccess runs, so the callback already sees it
                // through getFaqs.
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

        c_2 successConsumer = o -> successHandler.invoke(o);

        final class FaqsError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The cast picks the Throwable overload below, so this does not call itself.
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

        c_2 errorConsumer = o -> errorHandler.invoke(o);

        b_2 disposable = finished.E(successConsumer, errorConsumer);
        // Both loads pass their handle to the same setter; the later call's handle is the one
        // stored last.
        presenter.setDisposable(disposable);
    }

    /**
     * Unlike loadFaqs, no id is sent; all categories are requested.
     */
    public final void loadFaqCategories(Function0 onSuccess) {
        final FaqPresenter presenter = this;
        e_2 result = e_2.u(() -> presenter.api.getFaqCategories());

        final Function1 mapper = FaqCategoriesIdentityMapper.INSTANCE;
        e_2 switchedResult = result.i(o -> (f_2) mapper.invoke(o))
                .H(ah.a_2.a()).z(lg.a_2.a());

        final class ShowLoading extends Lambda implements Function1 {
            public final void showLoading(b_2 it) {
                // default-argument variant of showLoading
                BaseViewModel.showLoading(presenter, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                showLoading((b_2) o);
                return Unit.INSTANCE;
            }

            ShowLoading() {
                super(1);
            }
        }

        final Function1 notifyLoading = new ShowLoading();
        e_2 finished = switchedResult.m(o -> notifyLoading.invoke(o))
                .n(() -> {
                    presenter.onRequestDone();
                });

        final class CategoriesSuccess extends Lambda implements Function1 {
            public final void handleSuccess(BaseResponseModel response) {
                // Stored before onSuccess so getFaqCategories returns the new data inside the
                // callback.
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
        c_2 successConsumer = o -> successHandler.invoke(o);

        final class CategoriesError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The cast selects invoke(Throwable), avoiding recursion into this bridge.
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
        c_2 errorConsumer = o -> errorHandler.invoke(o);

        b_2 disposable = finished.E(successConsumer, errorConsumer);
        presenter.setDisposable(disposable);
    }

    public final List getFaqCategories() {
        // Returns the stored list itself, so callers' edits change presenter state.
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
