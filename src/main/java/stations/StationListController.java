/*
 * Loads stations, cities and districts from ApiService and keeps the latest results in four lists
 * that callers read through getters. Each load builds the same RxJava chain: a fromCallable
 * yielding the API Single, a flatMap through a singleton identity mapper, work on the io
 * scheduler, and delivery on the Android main thread. It then calls onRetrieveStart on subscribe
 * and onRetrieveFinish in doFinally, and ends with a success handler that stores data before
 * calling the caller's callback. Station loads keep only entries with a positive id.
 */
package stations;

import android.content.SharedPreferences;

import api.ApiService;

import app.ui.LocaleSettings;

import com.norsavio.mobilx.model.GetDistrictsRequest;
import com.norsavio.mobilx.model.StationResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewModel;

public final class StationListController extends BaseViewModel {

    /**
     * The same ApiService given to the base constructor; every fetch helper reads this field.
     */
    private final ApiService api;

    /**
     * Positive-id stations from the last successful loadAllStations; district and location loads
     * leave it untouched.
     */
    private List allStations;
    /**
     * List currently on display: a separate copy of allStations after loadAllStations, or the
     * filtered result of a district or location load, whichever finished last.
     */
    private List stations;
    /**
     * Data of the last cities response, stored without filtering.
     */
    private List cities;
    /**
     * Data of the last districts response; the districts callback receives this same object.
     */
    private List districts;

    public StationListController(ApiService apiService,
            SharedPreferences sharedPreferences, String str) {
        super(apiService, sharedPreferences, str);
        Intrinsics.checkNotNullParameter(apiService, "api");
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(str, "controllerName");
        api = apiService;
        // Empty starting lists plus the null checks in the setters keep all four fields non-null,
        // even before any load finishes.
        allStations = new ArrayList();
        stations = new ArrayList();
        cities = new ArrayList();
        districts = new ArrayList();
    }

    /**
     * Runs inside fromCallable, so the API call happens when the chain is subscribed, on the io
     * scheduler, and not when loadAllStations is entered.
     */
    private static io.reactivex.Single fetchAllStations(StationListController controller, Double latitude, Double longitude) {
        return controller.api.getAllStations(latitude, longitude);
    }

    /**
     * Sends the Single from fetchAllStations through the identity mapper so flatMap subscribes to
     * it; a mapper returning something other than a SingleSource would fail this cast.
     */
    private static io.reactivex.SingleSource applyAllStationsMapper(Function1 mapper, Object result) {
        return (io.reactivex.SingleSource) mapper.invoke(result);
    }

    /**
     * Adapts a Kotlin Function1 to the doOnSubscribe consumer; the Unit it returns is dropped.
     */
    private static void acceptAllStationsLoading(Function1 action, Object disposable) {
        action.invoke(disposable);
    }

    /**
     * Called from doFinally, which runs after the success or error handler and also on disposal,
     * so loading ends on each of these outcomes.
     */
    private static void refreshAllStationsOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    /**
     * Bridges the success Function1 to the RxJava Consumer that subscribe needs.
     */
    private static void acceptAllStationsResult(Function1 handler, Object result) {
        handler.invoke(result);
    }

    /**
     * Bridges the error Function1 so the Throwable reaches the handler built in loadAllStations.
     */
    private static void acceptAllStationsError(Function1 handler, Object error) {
        handler.invoke(error);
    }

    /**
     * The only request input is the locale, so repeated calls differ only if the locale changed.
     */
    private static io.reactivex.Single fetchCities(StationListController controller) {
        return controller.api.getCities(LocaleSettings.getCurrentLocale());
    }

    private static io.reactivex.SingleSource applyCitiesMapper(Function1 mapper, Object result) {
        return (io.reactivex.SingleSource) mapper.invoke(result);
    }

    private static void acceptCitiesLoading(Function1 action, Object disposable) {
        action.invoke(disposable);
    }

    private static void refreshCitiesOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptCitiesCallback(Function1 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptCitiesError(Function1 handler, Object error) {
        handler.invoke(error);
    }

    /**
     * The request object matters here only through its city name.
     */
    private static io.reactivex.Single fetchDistricts(StationListController controller, GetDistrictsRequest request) {
        return controller.api.getDistricts(request.getCityName());
    }

    private static io.reactivex.SingleSource applyDistrictsMapper(Function1 mapper, Object result) {
        return (io.reactivex.SingleSource) mapper.invoke(result);
    }

    private static void acceptDistrictsLoading(Function1 action, Object disposable) {
        action.invoke(disposable);
    }

    private static void refreshDistrictsOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptDistrictsCallback(Function1 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptDistrictsError(Function1 handler, Object error) {
        handler.invoke(error);
    }

    /**
     * Parameters go district, city, latitude, longitude; loadStationsByDistrict receives the city
     * first and swaps the two names when it calls this.
     */
    private static io.reactivex.Single fetchStationsByDistrict(StationListController controller, String districtName, String cityName, Double latitude, Double longitude) {
        return controller.api.getStationsByDistrictAndCityName(districtName, cityName, latitude, longitude);
    }

    private static io.reactivex.SingleSource applyDistrictStationsMapper(Function1 mapper, Object result) {
        return (io.reactivex.SingleSource) mapper.invoke(result);
    }

    private static void acceptDistrictStationsLoading(Function1 action, Object disposable) {
        action.invoke(disposable);
    }

    private static void refreshDistrictStationsOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptDistrictStationsCallback(Function1 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptDistrictStationsError(Function1 handler, Object error) {
        handler.invoke(error);
    }

    /**
     * Latitude and longitude are boxed Doubles passed through unchecked, so null values reach the
     * API as they are.
     */
    private static io.reactivex.Single fetchStationsByLocation(StationListController controller, Double latitude, Double longitude) {
        return controller.api.getStationsByLocation(latitude, longitude);
    }

    private static io.reactivex.SingleSource applyLocationStationsMapper(Function1 mapper, Object result) {
        return (io.reactivex.SingleSource) mapper.invoke(result);
    }

    private static void acceptLocationStationsLoading(Function1 action, Object disposable) {
        action.invoke(disposable);
    }

    /**
     * Finishing step for loadStationsByLocation; it behaves like the other refresh helpers.
     */
    private static void refreshOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptStationsCallback(Function1 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptStationsErrorCallback(Function1 handler, Object error) {
        handler.invoke(error);
    }

    /**
     * Stores the list by reference without copying; the Kotlin parameter check throws on null, so
     * the field never becomes null.
     */
    public final void setAllStations(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        allStations = list;
    }

    public final void setCities(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        cities = list;
    }

    public final void setStations(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        stations = list;
    }

    public final void setDistricts(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        districts = list;
    }

    /**
     * Returns the live list rather than a copy, so changes a caller makes through it alter
     * controller state.
     */
    public final List getAllStations() {
        return allStations;
    }

    public final List getCities() {
        return cities;
    }

    public final List getStations() {
        return stations;
    }

    public final List getDistricts() {
        return districts;
    }

    /**
     * d and d2 are latitude and longitude, unchecked and possibly null. handleOnSuccess receives
     * the filtered allStations list, and handleOnError receives the result of
     * AppExtensionsKt.getErrorCode.
     */
    public final void loadAllStations(Double d, Double d2, Function1 function1, Function1 function12) {
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        Intrinsics.checkNotNullParameter(function12, "handleOnError");
        // fromCallable yields a Single whose value is the API Single, so nothing is requested yet;
        // the identity mapper in flatMap later subscribes to that inner Single.
        io.reactivex.Single s = io.reactivex.Single.fromCallable(() -> fetchAllStations(this, d, d2));
        Function1 f = AllStationsIdentityMapper.INSTANCE;
        // subscribeOn moves the request onto the io scheduler; observeOn moves doFinally, the
        // handlers and all field writes onto the Android main thread.
        io.reactivex.Single subscribeOn = s.flatMap(o1 -> applyAllStationsMapper(f, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Local Function1 bound to this controller; the Disposable it receives is ignored.
        final class ShowLoadingAllStationsAction extends Lambda implements Function1 {
            ShowLoadingAllStationsAction() {
                super(1);
            }

            public final void showLoading(io.reactivex.disposables.Disposable disposable) {
                // Every load shows loading through the same onRetrieveStart call with the
                // same arguments.
                StationListController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((io.reactivex.disposables.Disposable) e);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoadingAllStationsAction();
        // doOnSubscribe fires during the subscribe call at the end of this method. doFinally runs
        // after the success or error handler returns, so callbacks see the new data before
        // onRetrieveFinish.
        s = subscribeOn.doOnSubscribe(o1 -> acceptAllStationsLoading(showLoading, o1)).doFinally(() -> refreshAllStationsOnFinally(this));
        final class AllStationsLoadedHandler extends Lambda implements Function1 {
            AllStationsLoadedHandler() {
                super(1);
            }

            /**
             * A null data field would throw NullPointerException at iterator() inside this
             * handler.
             */
            public final void accept(BaseResponseModel baseResponseModel) {
                StationListController stationListController = StationListController.this;
                Iterable data = (Iterable) baseResponseModel.getData();
                Collection arrayList = new ArrayList();
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Keeps only positive ids: ids 4, 0, -2, 9 leave 4 and 9.
                    if (((StationResponse) next).getId() > 0) {
                        arrayList.add(next);
                    }
                }
                // toMutableList makes a fresh list from the filtered entries.
                stationListController.setAllStations(kotlin.collections.CollectionsKt.toMutableList(arrayList));
                StationListController stationListController2 = StationListController.this;
                // stations gets a second, separate copy, so later changes to stations do not alter
                // allStations.
                stationListController2.setStations(kotlin.collections.CollectionsKt.toMutableList(stationListController2.getAllStations()));
                // The callback gets allStations itself, not the stations copy.
                function1.invoke(StationListController.this.getAllStations());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return Unit.INSTANCE;
            }
        }
        Function1 onSuccess = new AllStationsLoadedHandler();
        // subscribe needs RxJava functional types, so the Kotlin handler is wrapped in a Consumer.
        io.reactivex.functions.Consumer onSuccessConsumer = (Object z) -> {
            acceptAllStationsResult(onSuccess, z);
        };
        final class AllStationsErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // Only the getErrorCode result reaches the caller. The Throwable is not passed on,
                // and the base handleError is not called for this load.
                function12.invoke(AppExtensionsKt.getErrorCode(th));
            }

            AllStationsErrorHandler() {
                super(1);
            }
        }
        Function1 onError = new AllStationsErrorHandler();
        io.reactivex.disposables.Disposable disposable3 = s.subscribe(onSuccessConsumer, (z) -> {
            acceptAllStationsError(onError, z);
        });
        // Kotlin non-null check on the subscribe result; the string is only the failure message.
        Intrinsics.checkNotNullExpressionValue(disposable3, "fun getAllStations(latit\u2026    }\n            }\n    }");
        // Every load method ends by passing its io.reactivex.disposables.Disposable to setDisposable.
        setDisposable(disposable3);
    }

    /**
     * No error callback is taken: failures go to the base handleError.
     */
    public final void loadCities(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        // Cities are requested for LocaleSettings.getCurrentLocale() at the moment the lambda runs, not
        // when loadCities is called.
        io.reactivex.Single s = io.reactivex.Single.fromCallable(() -> fetchCities(this));
        Function1 f = CitiesIdentityMapper.INSTANCE;
        // Same scheduling as loadAllStations: the request runs on io, and results arrive on the
        // main thread.
        io.reactivex.Single subscribeOn = s.flatMap(o1 -> applyCitiesMapper(f, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class ShowLoadingCitiesAction extends Lambda implements Function1 {
            ShowLoadingCitiesAction() {
                super(1);
            }

            public final void showLoading(io.reactivex.disposables.Disposable disposable) {
                StationListController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((io.reactivex.disposables.Disposable) e);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoadingCitiesAction();
        s = subscribeOn.doOnSubscribe(o1 -> acceptCitiesLoading(showLoading, o1)).doFinally(() -> refreshCitiesOnFinally(this));
        final class CitiesLoadedHandler extends Lambda implements Function1 {
            CitiesLoadedHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel baseResponseModel) {
                // Stored unfiltered; if the data is null, the setCities parameter check throws
                // inside this handler.
                StationListController.this.setCities((List) baseResponseModel.getData());
                function1.invoke(StationListController.this.getCities());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return Unit.INSTANCE;
            }
        }
        Function1 onSuccess = new CitiesLoadedHandler();
        io.reactivex.functions.Consumer onSuccessConsumer = (Object z) -> {
            acceptCitiesCallback(onSuccess, z);
        };
        final class CitiesErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // Errors go to the base handleError rather than to a caller callback.
                StationListController.this.handleError(th);
            }

            CitiesErrorHandler() {
                super(1);
            }
        }
        Function1 onError = new CitiesErrorHandler();
        io.reactivex.disposables.Disposable disposable3 = s.subscribe(onSuccessConsumer, (z) -> {
            acceptCitiesError(onError, z);
        });
        Intrinsics.checkNotNullExpressionValue(disposable3, "fun getCities(handleOnSu\u2026rieveError(error) }\n    }");
        setDisposable(disposable3);
    }

    public final void loadDistricts(GetDistrictsRequest getDistrictsRequest, Function1 function1) {
        Intrinsics.checkNotNullParameter(getDistrictsRequest, "request");
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        // The request object is captured by the lambda, so its city name is read at subscription
        // time.
        io.reactivex.Single s = io.reactivex.Single.fromCallable(() -> fetchDistricts(this, getDistrictsRequest));
        Function1 f = DistrictsIdentityMapper.INSTANCE;
        io.reactivex.Single subscribeOn = s.flatMap(o1 -> applyDistrictsMapper(f, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class ShowLoadingDistrictsAction extends Lambda implements Function1 {
            ShowLoadingDistrictsAction() {
                super(1);
            }

            public final void showLoading(io.reactivex.disposables.Disposable disposable) {
                StationListController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((io.reactivex.disposables.Disposable) e);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoadingDistrictsAction();
        s = subscribeOn.doOnSubscribe(o1 -> acceptDistrictsLoading(showLoading, o1)).doFinally(() -> refreshDistrictsOnFinally(this));
        final class DistrictsLoadedHandler extends Lambda implements Function1 {
            DistrictsLoadedHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel baseResponseModel) {
                // Stored and passed on unfiltered; the callback and the districts field share one
                // object.
                StationListController.this.setDistricts((List) baseResponseModel.getData());
                function1.invoke(baseResponseModel.getData());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return Unit.INSTANCE;
            }
        }
        Function1 onSuccess = new DistrictsLoadedHandler();
        io.reactivex.functions.Consumer onSuccessConsumer = (Object z) -> {
            acceptDistrictsCallback(onSuccess, z);
        };
        final class DistrictsErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                StationListController.this.handleError(th);
            }

            DistrictsErrorHandler() {
                super(1);
            }
        }
        Function1 onError = new DistrictsErrorHandler();
        io.reactivex.disposables.Disposable disposable3 = s.subscribe(onSuccessConsumer, (z) -> {
            acceptDistrictsError(onError, z);
        });
        Intrinsics.checkNotNullExpressionValue(disposable3, "fun getDistricts(request\u2026rieveError(error) }\n    }");
        setDisposable(disposable3);
    }

    /**
     * str is the city name and must be non-null. str2 is the district name and is not checked, so
     * null reaches the API. d and d2 are latitude and longitude.
     */
    public final void loadStationsByDistrict(String str, String str2, Double d, Double d2, Function1 function1, Function1 function12) {
        Intrinsics.checkNotNullParameter(str, "cityName");
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        Intrinsics.checkNotNullParameter(function12, "handleOnError");
        // Names are swapped here: str2 (district) goes first and str (city) second, matching
        // fetchStationsByDistrict.
        io.reactivex.Single s = io.reactivex.Single.fromCallable(() -> fetchStationsByDistrict(this, str2, str, d, d2));
        Function1 f = DistrictStationsIdentityMapper.INSTANCE;
        io.reactivex.Single subscribeOn = s.flatMap(o1 -> applyDistrictStationsMapper(f, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class ShowLoadingDistrictStationsAction extends Lambda implements Function1 {
            ShowLoadingDistrictStationsAction() {
                super(1);
            }

            public final void showLoading(io.reactivex.disposables.Disposable disposable) {
                StationListController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((io.reactivex.disposables.Disposable) e);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoadingDistrictStationsAction();
        s = subscribeOn.doOnSubscribe(o1 -> acceptDistrictStationsLoading(showLoading, o1)).doFinally(() -> refreshDistrictStationsOnFinally(this));
        final class DistrictStationsLoadedHandler extends Lambda implements Function1 {
            DistrictStationsLoadedHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel baseResponseModel) {
                StationListController stationListController = StationListController.this;
                Iterable data = (Iterable) baseResponseModel.getData();
                Collection arrayList = new ArrayList();
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((StationResponse) next).getId() > 0) {
                        arrayList.add(next);
                    }
                }
                // Only stations is replaced with the filtered list; allStations keeps whatever
                // loadAllStations stored.
                stationListController.setStations(kotlin.collections.CollectionsKt.toMutableList(arrayList));
                function1.invoke(StationListController.this.getStations());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return Unit.INSTANCE;
            }
        }
        Function1 onSuccess = new DistrictStationsLoadedHandler();
        io.reactivex.functions.Consumer onSuccessConsumer = (Object z) -> {
            acceptDistrictStationsCallback(onSuccess, z);
        };
        final class DistrictStationsErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // As in loadAllStations, the caller receives only the getErrorCode result.
                function12.invoke(AppExtensionsKt.getErrorCode(th));
            }

            DistrictStationsErrorHandler() {
                super(1);
            }
        }
        Function1 onError = new DistrictStationsErrorHandler();
        io.reactivex.disposables.Disposable disposable3 = s.subscribe(onSuccessConsumer, (z) -> {
            acceptDistrictStationsError(onError, z);
        });
        Intrinsics.checkNotNullExpressionValue(disposable3, "fun getStationsByDistric\u2026                } }\n    }");
        setDisposable(disposable3);
    }

    /**
     * d and d2 are latitude and longitude. No error callback is taken; failures reach the base
     * handleError.
     */
    public final void loadStationsByLocation(Double d, Double d2, Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "handleOnSuccess");
        io.reactivex.Single s = io.reactivex.Single.fromCallable(() -> fetchStationsByLocation(this, d, d2));
        Function1 f = LocationStationsIdentityMapper.INSTANCE;
        io.reactivex.Single subscribeOn = s.flatMap(o1 -> applyLocationStationsMapper(f, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class ShowLoadingLocationStationsAction extends Lambda implements Function1 {
            ShowLoadingLocationStationsAction() {
                super(1);
            }

            public final void showLoading(io.reactivex.disposables.Disposable disposable) {
                StationListController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((io.reactivex.disposables.Disposable) e);
                return Unit.INSTANCE;
            }
        }
        Function1 showLoading = new ShowLoadingLocationStationsAction();
        s = subscribeOn.doOnSubscribe(o1 -> acceptLocationStationsLoading(showLoading, o1)).doFinally(() -> refreshOnFinally(this));
        final class LocationStationsLoadedHandler extends Lambda implements Function1 {
            LocationStationsLoadedHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel baseResponseModel) {
                StationListController stationListController = StationListController.this;
                Iterable data = (Iterable) baseResponseModel.getData();
                Collection arrayList = new ArrayList();
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((StationResponse) next).getId() > 0) {
                        arrayList.add(next);
                    }
                }
                // Overwrites stations with the filtered list. If a district load is also running,
                // whichever finishes later decides what stations holds.
                stationListController.setStations(kotlin.collections.CollectionsKt.toMutableList(arrayList));
                function1.invoke(StationListController.this.getStations());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return Unit.INSTANCE;
            }
        }
        Function1 onSuccess = new LocationStationsLoadedHandler();
        io.reactivex.functions.Consumer onSuccessConsumer = (Object z) -> {
            acceptStationsCallback(onSuccess, z);
        };
        final class LocationStationsErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                StationListController.this.handleError(th);
            }

            LocationStationsErrorHandler() {
                super(1);
            }
        }
        Function1 onError = new LocationStationsErrorHandler();
        io.reactivex.disposables.Disposable disposable3 = s.subscribe(onSuccessConsumer, (z) -> {
            acceptStationsErrorCallback(onError, z);
        });
        Intrinsics.checkNotNullExpressionValue(disposable3, "fun getStationsByLocatio\u2026rieveError(error) }\n    }");
        setDisposable(disposable3);
    }
}
