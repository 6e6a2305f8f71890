/*
 * Wraps seven ApiService calls in one RxJava pattern: cities, districts, tax offices, consent, and
 * creating, updating and deleting a company. Each public method builds the API Single inside
 * fromCallable, flattens it with a shared identity function, runs the call on the io scheduler and
 * delivers the result on the Android main thread. Every request reports its start and end to
 * BaseViewModel through onRetrieveStart and onRequestDone, sends failures to handleError and
 * passes its subscription to setDisposable. The three lookup fetches cache the returned list in a
 * field and call the callback directly; the other four first pass the body through handleResponse,
 * and of those only consent caches data.
 */
package app.company;

import android.content.SharedPreferences;

import api.ApiService;

import app.ui.LocaleSettings;

import com.norsavio.mobilx.model.CreateCompanyRequest;
import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.model.GetDistrictsRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import ui.base.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CompanyController extends BaseViewModel {
    private final ApiService api;
    /**
     * The four lists start empty in the constructor and are later replaced whole by the matching
     * fetch. Every write goes through a setter that rejects null, so the getters never return
     * null.
     */
    private List cities;
    private List consentItems;
    private List districts;
    private List taxOffices;

    /**
     * super runs before the null checks, so a null api or prefs reaches BaseViewModel's
     * constructor before this class rejects it.
     */
    public CompanyController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        this.cities = new ArrayList();
        this.districts = new ArrayList();
        this.taxOffices = new ArrayList();
        this.consentItems = new ArrayList();
    }

    /**
     * Returns the stored list itself; it is empty until a fetchCities call succeeds.
     */
    public final List getCities() {
        return this.cities;
    }

    /**
     * Kotlin null check on the setter value: a null list throws here and the field keeps its old
     * list.
     */
    public final void setCities(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.cities = list;
    }

    public final List getDistricts() {
        return this.districts;
    }

    public final void setDistricts(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.districts = list;
    }

    public final List getTaxOffices() {
        return this.taxOffices;
    }

    public final void setTaxOffices(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.taxOffices = list;
    }

    public final List getConsentItems() {
        return this.consentItems;
    }

    public final void setConsentItems(List value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.consentItems = value;
    }

    /**
     * Starts the request and returns at once. handleOnSuccess later receives the response data, on
     * the main thread, after cities has been replaced with it.
     */
    public final void fetchCities(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Shared stateless singleton, so every call reuses the same function object.
        Function1 identity = CitiesIdentity.INSTANCE;
        // fromCallable defers api.getCities until subscription, so the API Single is built on the
        // io scheduler, and flatMap with the identity function turns that Single of a Single into
        // the response body. Because doFinally sits after observeOn, onRequestDone fires once the
        // chain ends, whether by success, by error or by disposal.
        Disposable it = Single.fromCallable(() -> requestCities(this))
                .flatMap(res -> unwrapCities(identity, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onCitiesSubscribe(this, (Disposable) disposable))
                .doFinally(() -> onCitiesFinally(this))
                .subscribe(body -> onCitiesSuccess(handleOnSuccess, this, (BaseResponseModel) body),
                        error -> onCitiesError(this, (Throwable) error));
        // Asserts that subscribe returned a Disposable; the message text is used only if the check
        // fails.
        Intrinsics.checkNotNullExpressionValue(it, "fun getCities(handleOnSu\u2026rieveError(error) }\n    }");
        // Passes the subscription to the inherited setDisposable; this method keeps no other
        // reference to it.
        setDisposable(it);
    }

    /**
     * The locale is read when the callable runs, on the io thread after subscription, not when
     * fetchCities is called.
     */
    private static final Single requestCities(CompanyController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.api.getCities(LocaleSettings.getCurrentLocale());
    }

    /**
     * With CitiesIdentity the result is the same Single that requestCities built, so flatMap
     * subscribes to it and emits its response.
     */
    private static final SingleSource unwrapCities(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * The Disposable argument is ignored and onRetrieveStart always receives null.
     */
    private static final void onCitiesSubscribe(CompanyController this$0, Disposable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetrieveStart(null);
    }

    /**
     * Runs after success, after error and on disposal, so each onRetrieveStart from this chain is
     * matched by one onRequestDone.
     */
    private static final void onCitiesFinally(CompanyController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Skips handleResponse: the data is stored and handed on exactly as the server returned it.
     */
    private static final void onCitiesSuccess(Function1 handleOnSuccess, CompanyController this$0, BaseResponseModel baseResponseModel) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "$handleOnSuccess");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getData() is cast to a raw List. Null data makes setCities throw, so handleOnSuccess is
        // not called, and a value that is not a List throws a ClassCastException.
        this$0.setCities((List) baseResponseModel.getData());
        handleOnSuccess.invoke(baseResponseModel.getData());
    }

    /**
     * Only failures in the request chain arrive here. An exception thrown inside the success
     * consumer does not reach this handler.
     */
    private static final void onCitiesError(CompanyController this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleError(it);
    }

    /**
     * Same pipeline as fetchCities, but only request.getCityName() is sent, no locale, and the
     * result replaces districts. A null request or callback throws before any work is scheduled.
     */
    public final void fetchDistricts(GetDistrictsRequest request, Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Function1 identity = DistrictsIdentity.INSTANCE;
        Disposable it = Single.fromCallable(() -> requestDistricts(this, request))
                .flatMap(res -> unwrapDistricts(identity, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onDistrictsSubscribe(this, (Disposable) disposable))
                .doFinally(() -> onDistrictsFinally(this))
                .subscribe(body -> onDistrictsSuccess(handleOnSuccess, this, (BaseResponseModel) body),
                        error -> onDistrictsError(this, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(it, "fun getDistricts(request\u2026rieveError(error) }\n    }");
        setDisposable(it);
    }

    /**
     * request is captured by fromCallable in fetchDistricts and read only when the callable runs
     * on the io scheduler.
     */
    private static final Single requestDistricts(CompanyController this$0, GetDistrictsRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        return this$0.api.getDistricts(request.getCityName());
    }

    private static final SingleSource unwrapDistricts(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void onDistrictsSubscribe(CompanyController this$0, Disposable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetrieveStart(null);
    }

    private static final void onDistrictsFinally(CompanyController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void onDistrictsSuccess(Function1 handleOnSuccess, CompanyController this$0, BaseResponseModel baseResponseModel) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "$handleOnSuccess");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // As with cities, null data makes setDistricts throw, so the callback is skipped.
        this$0.setDistricts((List) baseResponseModel.getData());
        handleOnSuccess.invoke(baseResponseModel.getData());
    }

    /**
     * Network and parsing errors from api.getDistricts end up here, not in the success path.
     */
    private static final void onDistrictsError(CompanyController this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleError(error);
    }

    /**
     * Takes the same GetDistrictsRequest type as fetchDistricts and sends only its city name, but
     * calls getTaxAdministrations and stores the result in taxOffices.
     */
    public final void fetchTaxOffices(GetDistrictsRequest request, Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Function1 identity = TaxOfficesIdentity.INSTANCE;
        Disposable it = Single.fromCallable(() -> requestTaxOffices(this, request))
                .flatMap(res -> unwrapTaxOffices(identity, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onTaxOfficesSubscribe(this, (Disposable) disposable))
                .doFinally(() -> onTaxOfficesFinally(this))
                .subscribe(body -> onTaxOfficesSuccess(handleOnSuccess, this, (BaseResponseModel) body),
                        error -> onTaxOfficesError(this, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(it, "fun getTaxOffices(reques\u2026rieveError(error) }\n    }");
        setDisposable(it);
    }

    private static final Single requestTaxOffices(CompanyController this$0, GetDistrictsRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        // The city name is the only field of request used; any other fields are not sent.
        return this$0.api.getTaxAdministrations(request.getCityName());
    }

    private static final SingleSource unwrapTaxOffices(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void onTaxOfficesSubscribe(CompanyController this$0, Disposable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetrieveStart(null);
    }

    private static final void onTaxOfficesFinally(CompanyController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void onTaxOfficesSuccess(Function1 handleOnSuccess, CompanyController this$0, BaseResponseModel baseResponseModel) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "$handleOnSuccess");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Replaces the cached tax offices before the caller's callback runs, so the callback can
        // read getTaxOffices() and see the new list.
        this$0.setTaxOffices((List) baseResponseModel.getData());
        handleOnSuccess.invoke(baseResponseModel.getData());
    }

    private static final void onTaxOfficesError(CompanyController this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleError(error);
    }

    /**
     * Sends the whole CreateCompanyRequest to createCompany. Nothing is cached, and the success
     * path goes through handleResponse before handleOnSuccess sees body.getData().
     */
    public final void registerCompany(CreateCompanyRequest request, Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Function1 identity = RegisterIdentity.INSTANCE;
        Disposable it = Single.fromCallable(() -> requestRegisterCompany(this, request))
                .flatMap(res -> unwrapRegisterCompany(identity, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRegisterCompanySubscribe(this, (Disposable) disposable))
                .doFinally(() -> onRegisterCompanyFinally(this))
                .subscribe(body -> onRegisterCompanySuccess(this, handleOnSuccess, (BaseResponseModel) body),
                        error -> onRegisterCompanyError(this, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(it, "fun registerCompany(requ\u2026trieveError(error)}\n    }");
        setDisposable(it);
    }

    private static final Single requestRegisterCompany(CompanyController this$0, CreateCompanyRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        // request is passed on as it is; this class builds no part of it.
        return this$0.api.createCompany(request);
    }

    private static final SingleSource unwrapRegisterCompany(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void onRegisterCompanySubscribe(CompanyController this$0, Disposable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetrieveStart(null);
    }

    private static final void onRegisterCompanyFinally(CompanyController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * body is checked for null, then wrapped together with the callback in a Function0.
     * handleOnSuccess runs only if handleResponse invokes that Function0.
     */
    private static final void onRegisterCompanySuccess(CompanyController this$0, final Function1 handleOnSuccess, final BaseResponseModel body) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "$handleOnSuccess");
        Intrinsics.checkNotNullExpressionValue(body, "body");
        // The anonymous class returns Unit.INSTANCE so that it satisfies Kotlin's Function0<Unit>;
        // the work is done in onResponse.
        this$0.handleResponse(body, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onResponse();
                return Unit.INSTANCE;
            }

            public final void onResponse() {
                // Hands the raw data to the caller with no cast, unlike the lookup fetches.
                handleOnSuccess.invoke(body.getData());
            }
        });
    }

    private static final void onRegisterCompanyError(CompanyController this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleError(error);
    }

    /**
     * companyId is a primitive, so it needs no null check. handleOnSuccess is a Function0, so on
     * success the caller gets only a signal and no response data.
     */
    public final void updateCompany(final int companyId, CreateCompanyRequest request, final Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Function1 identity = UpdateIdentity.INSTANCE;
        Disposable it = Single.fromCallable(() -> requestUpdateCompany(this, companyId, request))
                .flatMap(res -> unwrapUpdateCompany(identity, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onUpdateCompanySubscribe(this, (Disposable) disposable))
                .doFinally(() -> onUpdateCompanyFinally(this))
                .subscribe(body -> onUpdateCompanySuccess(this, handleOnSuccess, (BaseResponseModel) body),
                        error -> onUpdateCompanyError(this, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(it, "fun updateCompany(custom\u2026rieveError(error) }\n    }");
        setDisposable(it);
    }

    private static final Single requestUpdateCompany(CompanyController this$0, int companyId, CreateCompanyRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        // companyId and the request body travel together; the same CreateCompanyRequest type
        // serves both create and update.
        return this$0.api.updateCompany(companyId, request);
    }

    private static final SingleSource unwrapUpdateCompany(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void onUpdateCompanySubscribe(CompanyController this$0, Disposable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetrieveStart(null);
    }

    private static final void onUpdateCompanyFinally(CompanyController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * The body's data is never read on this path; it is passed to handleResponse only so that it
     * can decide on the callback.
     */
    private static final void onUpdateCompanySuccess(CompanyController this$0, final Function0 handleOnSuccess, BaseResponseModel body) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "$handleOnSuccess");
        Intrinsics.checkNotNullExpressionValue(body, "body");
        this$0.handleResponse(body, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onResponse();
                return Unit.INSTANCE;
            }

            public final void onResponse() {
                // Called with no arguments, so the caller has to re-fetch anything it needs after
                // the update.
                handleOnSuccess.invoke();
            }
        });
    }

    private static final void onUpdateCompanyError(CompanyController this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleError(error);
    }

    /**
     * Sends no request body: only companyId goes to api.deleteCompany, and the callback, like
     * updateCompany's, receives nothing.
     */
    public final void deleteCompany(final int companyId, final Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Function1 identity = DeleteCompanyIdentity.INSTANCE;
        Disposable it = Single.fromCallable(() -> requestDeleteCompany(this, companyId))
                .flatMap(res -> unwrapDeleteCompany(identity, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onDeleteCompanySubscribe(this, (Disposable) disposable))
                .doFinally(() -> onDeleteCompanyFinally(this))
                .subscribe(body -> onDeleteCompanySuccess(this, handleOnSuccess, (BaseResponseModel) body),
                        error -> onDeleteCompanyError(this, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(it, "fun deleteCompany(custom\u2026rieveError(error) }\n    }");
        setDisposable(it);
    }

    private static final Single requestDeleteCompany(CompanyController this$0, int companyId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The id is captured from deleteCompany's final parameter and used when the callable runs
        // on the io scheduler.
        return this$0.api.deleteCompany(companyId);
    }

    private static final SingleSource unwrapDeleteCompany(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void onDeleteCompanySubscribe(CompanyController this$0, Disposable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetrieveStart(null);
    }

    private static final void onDeleteCompanyFinally(CompanyController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * Follows the same handleResponse gate as updateCompany; no field is cleared here after a
     * delete.
     */
    private static final void onDeleteCompanySuccess(CompanyController this$0, final Function0 handleOnSuccess, BaseResponseModel body) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "$handleOnSuccess");
        Intrinsics.checkNotNullExpressionValue(body, "body");
        this$0.handleResponse(body, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onResponse();
                return Unit.INSTANCE;
            }

            public final void onResponse() {
                // Runs only if handleResponse invokes the wrapper above.
                handleOnSuccess.invoke();
            }
        });
    }

    private static final void onDeleteCompanyError(CompanyController this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleError(error);
    }

    /**
     * Sends the current locale and request.getArea(). On success, the item list inside the
     * GetConsentResponse is copied into consentItems before the callback receives the whole
     * response data.
     */
    public final void fetchConsent(GetConsentRequest request, Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        Function1 identity = ConsentIdentity.INSTANCE;
        Disposable it = Single.fromCallable(() -> requestConsent(this, request))
                .flatMap(res -> unwrapConsent(identity, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onConsentSubscribe(this, (Disposable) disposable))
                .doFinally(() -> onConsentFinally(this))
                .subscribe(body -> onConsentSuccess(this, handleOnSuccess, (BaseResponseModel) body),
                        error -> onConsentError(this, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(it, "fun getConsent(request: \u2026ieveError(error) })\n    }");
        setDisposable(it);
    }

    private static final Single requestConsent(CompanyController this$0, GetConsentRequest request) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        // Like requestCities, the locale is read on the io thread when the callable runs.
        return this$0.api.getConsent(LocaleSettings.getCurrentLocale(), request.getArea());
    }

    private static final SingleSource unwrapConsent(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void onConsentSubscribe(CompanyController this$0, Disposable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetrieveStart(null);
    }

    private static final void onConsentFinally(CompanyController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRequestDone();
    }

    /**
     * this$0 is final because the anonymous Function0 uses it to call setConsentItems. Data that
     * is not a GetConsentResponse throws a ClassCastException in onResponse, and the callback is
     * then skipped.
     */
    private static final void onConsentSuccess(final CompanyController this$0, final Function1 handleOnSuccess, final BaseResponseModel body) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "$handleOnSuccess");
        Intrinsics.checkNotNullExpressionValue(body, "body");
        this$0.handleResponse(body, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onResponse();
                return Unit.INSTANCE;
            }

            public final void onResponse() {
                // Keep a mutable copy of the returned consent items
                this$0.setConsentItems(CollectionsKt.toMutableList((Collection) ((GetConsentResponse) body.getData()).getItems()));
                // The callback gets the full GetConsentResponse, not the copied list, so later
                // changes to consentItems do not show up in what it received.
                handleOnSuccess.invoke(body.getData());
            }
        });
    }

    /**
     * Failures here follow the same route as the other requests, and consentItems keeps its
     * previous contents.
     */
    private static final void onConsentError(CompanyController this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleError(error);
    }
}
