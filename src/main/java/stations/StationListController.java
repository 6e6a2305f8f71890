package stations;

import android.content.SharedPreferences;

import app.api.ApiService;

import app.ui.LocaleSettings;

import com.norsavio.mobilx.model.GetDistrictsRequest;
import com.norsavio.mobilx.model.StationResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import fh.v_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import qh.l_2;

import rh.n_2;
import rh.o_2;

import ui.base.BaseViewModel;

/**
 * Holds four lists filled by the load methods. Each successful load replaces its list through a
 * setter and then passes the result to the caller's success callback. Failures from
 * loadAllStations and loadStationsByDistrict reach the caller's handleOnError as an error code.
 * Failures from loadCities, loadDistricts and loadStationsByLocation go to handleError instead.
 */
public final class StationListController extends BaseViewModel {

    private final ApiService api;

    private List allStations;
    private List stations;
    private List cities;
    private List districts;

    public StationListController(ApiService apiService,
            SharedPreferences sharedPreferences, String str) {
        super(apiService, sharedPreferences, str);
        n_2.g(apiService, "api");
        n_2.g(sharedPreferences, "prefs");
        n_2.g(str, "controllerName");
        api = apiService;
        // All four lists start empty, so the getters return an empty list rather than null until a
        // load succeeds.
        allStations = new ArrayList();
        stations = new ArrayList();
        cities = new ArrayList();
        districts = new ArrayList();
    }

    /**
     * The static helpers give the lambdas below a named target. Each fetch helper calls the api of
     * the controller it is given.
     */
    private static jg.e_2 fetchAllStations(StationListController controller, Double latitude, Double longitude) {
        return controller.api.getAllStations(latitude, longitude);
    }

    private static jg.f_2 applyAllStationsMapper(l_2 mapper, Object result) {
        return (jg.f_2) mapper.invoke(result);
    }

    private static void acceptAllStationsLoading(l_2 action, Object disposable) {
        action.invoke(disposable);
    }

    /**
     * Every load registers the same finish step, whichever request it belongs to.
     */
    private static void refreshAllStationsOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptAllStationsResult(l_2 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptAllStationsError(l_2 handler, Object error) {
        handler.invoke(error);
    }

    private static jg.e_2 fetchCities(StationListController controller) {
        return controller.api.getCities(LocaleSettings.current());
    }

    private static jg.f_2 applyCitiesMapper(l_2 mapper, Object result) {
        return (jg.f_2) mapper.invoke(result);
    }

    private static void acceptCitiesLoading(l_2 action, Object disposable) {
        action.invoke(disposable);
    }

    private static void refreshCitiesOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptCitiesCallback(l_2 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptCitiesError(l_2 handler, Object error) {
        handler.invoke(error);
    }

    private static jg.e_2 fetchDistricts(StationListController controller, GetDistrictsRequest request) {
        return controller.api.getDistricts(request.getCityName());
    }

    private static jg.f_2 applyDistrictsMapper(l_2 mapper, Object result) {
        return (jg.f_2) mapper.invoke(result);
    }

    private static void acceptDistrictsLoading(l_2 action, Object disposable) {
        action.invoke(disposable);
    }

    private static void refreshDistrictsOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptDistrictsCallback(l_2 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptDistrictsError(l_2 handler, Object error) {
        handler.invoke(error);
    }

    private static jg.e_2 fetchStationsByDistrict(StationListController controller, String districtName, String cityName, Double latitude, Double longitude) {
        return controller.api.getStationsByDistrict(districtName, cityName, latitude, longitude);
    }

    private static jg.f_2 applyDistrictStationsMapper(l_2 mapper, Object result) {
        return (jg.f_2) mapper.invoke(result);
    }

    private static void acceptDistrictStationsLoading(l_2 action, Object disposable) {
        action.invoke(disposable);
    }

    private static void refreshDistrictStationsOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptDistrictStationsCallback(l_2 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptDistrictStationsError(l_2 handler, Object error) {
        handler.invoke(error);
    }

    private static jg.e_2 fetchStationsByLocation(StationListController controller, Double latitude, Double longitude) {
        return controller.api.getStationsByLocation(latitude, longitude);
    }

    private static jg.f_2 applyLocationStationsMapper(l_2 mapper, Object result) {
        return (jg.f_2) mapper.invoke(result);
    }

    private static void acceptLocationStationsLoading(l_2 action, Object disposable) {
        action.invoke(disposable);
    }

    private static void refreshOnFinally(StationListController controller) {
        controller.onRetrieveFinish();
    }

    private static void acceptStationsCallback(l_2 handler, Object result) {
        handler.invoke(result);
    }

    private static void acceptStationsErrorCallback(l_2 handler, Object error) {
        handler.invoke(error);
    }

    public final void setAllStations(List list) {
        n_2.g(list, "<set-?>");
        allStations = list;
    }

    public final void setCities(List list) {
        n_2.g(list, "<set-?>");
        cities = list;
    }

    public final void setStations(List list) {
        n_2.g(list, "<set-?>");
        stations = list;
    }

    public final void setDistricts(List list) {
        n_2.g(list, "<set-?>");
        districts = list;
    }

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
     * d and d2 go to getAllStations as latitude and longitude, in that order. This is the only
     * load that sets both allStations and stations.
     */
    public final void loadAllStations(Double d, Double d2, l_2 function1, l_2 function12) {
        n_2.g(function1, "handleOnSuccess");
        n_2.g(function12, "handleOnError");
        // The API call sits inside a lambda, so it is not made on this line.
        jg.e_2 s = jg.e_2.u(() -> fetchAllStations(this, d, d2));
        l_2 f = AllStationsIdentityMapper.INSTANCE;
        jg.e_2 subscribeOn = s.i(o1 -> applyAllStationsMapper(f, o1)).H(ah.a_2.a()).z(lg.a_2.a());
        final class ShowLoadingAllStationsAction extends o_2 implements l_2 {
            ShowLoadingAllStationsAction() {
                super(1);
            }

            public final void showLoading(mg.b_2 disposable) {
                // Every load shows loading through the same onRetrieveStartDefault call with the
                // same arguments.
                BaseViewModel.onRetrieveStartDefault(StationListController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((mg.b_2) e);
                return v_2.a;
            }
        }
        l_2 showLoading = new ShowLoadingAllStationsAction();
        // The loading step and onRetrieveFinish are registered together here, before the result
        // and error handlers are attached.
        s = subscribeOn.m(o1 -> acceptAllStationsLoading(showLoading, o1)).n(() -> refreshAllStationsOnFinally(this));
        final class AllStationsLoadedHandler extends o_2 implements l_2 {
            AllStationsLoadedHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel baseResponseModel) {
                StationListController stationListController = StationListController.this;
                Iterable data = (Iterable) baseResponseModel.getData();
                Collection arrayList = new ArrayList();
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Only stations with an id above zero are kept. For example, ids 5, 0, -1 and
                    // 7 leave 5 and 7.
                    if (((StationResponse) next).getId() > 0) {
                        arrayList.add(next);
                    }
                }
                stationListController.setAllStations(gh.n_2.j0(arrayList));
                StationListController stationListController2 = StationListController.this;
                // stations is built from the filtered allStations, not from the raw response, so
                // both lists start from the same filtered set.
                stationListController2.setStations(gh.n_2.j0(stationListController2.getAllStations()));
                // The callback receives the filtered list held by the controller, not the response
                // data.
                function1.invoke(StationListController.this.getAllStations());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return v_2.a;
            }
        }
        l_2 onSuccess = new AllStationsLoadedHandler();
        og.c_2 onSuccessConsumer = (Object z) -> {
            acceptAllStationsResult(onSuccess, z);
        };
        final class AllStationsErrorHandler extends o_2 implements l_2 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return v_2.a;
            }

            public final void invoke(Throwable th) {
                // The caller gets only the error code from AppExtensionsKt.getErrorCode, not the
                // Throwable.
                function12.invoke(AppExtensionsKt.getErrorCode(th));
            }

            AllStationsErrorHandler() {
                super(1);
            }
        }
        l_2 onError = new AllStationsErrorHandler();
        mg.b_2 disposable3 = s.E(onSuccessConsumer, (z) -> {
            acceptAllStationsError(onError, z);
        });
        n_2.f(disposable3, "fun getAllStations(latit\u2026    }\n            }\n    }");
        // Every load method ends by passing its mg.b_2 to setDisposable.
        setDisposable(disposable3);
    }

    public final void loadCities(l_2 function1) {
        n_2.g(function1, "handleOnSuccess");
        // Cities are requested for LocaleSettings.current() at the moment the lambda runs, not
        // when loadCities is called.
        jg.e_2 s = jg.e_2.u(() -> fetchCities(this));
        l_2 f = CitiesIdentityMapper.INSTANCE;
        jg.e_2 subscribeOn = s.i(o1 -> applyCitiesMapper(f, o1)).H(ah.a_2.a()).z(lg.a_2.a());
        final class ShowLoadingCitiesAction extends o_2 implements l_2 {
            ShowLoadingCitiesAction() {
                super(1);
            }

            public final void showLoading(mg.b_2 disposable) {
                BaseViewModel.onRetrieveStartDefault(StationListController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((mg.b_2) e);
                return v_2.a;
            }
        }
        l_2 showLoading = new ShowLoadingCitiesAction();
        s = subscribeOn.m(o1 -> acceptCitiesLoading(showLoading, o1)).n(() -> refreshCitiesOnFinally(this));
        final class CitiesLoadedHandler extends o_2 implements l_2 {
            CitiesLoadedHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel baseResponseModel) {
                // Unlike the station lists, cities are stored without any id filter.
                StationListController.this.setCities((List) baseResponseModel.getData());
                function1.invoke(StationListController.this.getCities());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return v_2.a;
            }
        }
        l_2 onSuccess = new CitiesLoadedHandler();
        og.c_2 onSuccessConsumer = (Object z) -> {
            acceptCitiesCallback(onSuccess, z);
        };
        final class CitiesErrorHandler extends o_2 implements l_2 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return v_2.a;
            }

            public final void invoke(Throwable th) {
                // This load has no caller error callback; failures go to handleError.
                StationListController.this.handleError(th);
            }

            CitiesErrorHandler() {
                super(1);
            }
        }
        l_2 onError = new CitiesErrorHandler();
        mg.b_2 disposable3 = s.E(onSuccessConsumer, (z) -> {
            acceptCitiesError(onError, z);
        });
        n_2.f(disposable3, "fun getCities(handleOnSu\u2026rieveError(error) }\n    }");
        setDisposable(disposable3);
    }

    public final void loadDistricts(GetDistrictsRequest getDistrictsRequest, l_2 function1) {
        n_2.g(getDistrictsRequest, "request");
        n_2.g(function1, "handleOnSuccess");
        // Only the city name from the request is sent to getDistricts.
        jg.e_2 s = jg.e_2.u(() -> fetchDistricts(this, getDistrictsRequest));
        l_2 f = DistrictsIdentityMapper.INSTANCE;
        jg.e_2 subscribeOn = s.i(o1 -> applyDistrictsMapper(f, o1)).H(ah.a_2.a()).z(lg.a_2.a());
        final class ShowLoadingDistrictsAction extends o_2 implements l_2 {
            ShowLoadingDistrictsAction() {
                super(1);
            }

            public final void showLoading(mg.b_2 disposable) {
                BaseViewModel.onRetrieveStartDefault(StationListController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((mg.b_2) e);
                return v_2.a;
            }
        }
        l_2 showLoading = new ShowLoadingDistrictsAction();
        s = subscribeOn.m(o1 -> acceptDistrictsLoading(showLoading, o1)).n(() -> refreshDistrictsOnFinally(this));
        final class DistrictsLoadedHandler extends o_2 implements l_2 {
            DistrictsLoadedHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel baseResponseModel) {
                StationListController.this.setDistricts((List) baseResponseModel.getData());
                // Passes the response data itself, the same object just stored as districts.
                function1.invoke(baseResponseModel.getData());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return v_2.a;
            }
        }
        l_2 onSuccess = new DistrictsLoadedHandler();
        og.c_2 onSuccessConsumer = (Object z) -> {
            acceptDistrictsCallback(onSuccess, z);
        };
        final class DistrictsErrorHandler extends o_2 implements l_2 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return v_2.a;
            }

            public final void invoke(Throwable th) {
                StationListController.this.handleError(th);
            }

            DistrictsErrorHandler() {
                super(1);
            }
        }
        l_2 onError = new DistrictsErrorHandler();
        mg.b_2 disposable3 = s.E(onSuccessConsumer, (z) -> {
            acceptDistrictsError(onError, z);
        });
        n_2.f(disposable3, "fun getDistricts(request\u2026rieveError(error) }\n    }");
        setDisposable(disposable3);
    }

    /**
     * The parameters are ordered city then district, but fetchStationsByDistrict takes district
     * then city.
     */
    public final void loadStationsByDistrict(String str, String str2, Double d, Double d2, l_2 function1, l_2 function12) {
        n_2.g(str, "cityName");
        n_2.g(function1, "handleOnSuccess");
        n_2.g(function12, "handleOnError");
        // str2 is the district and str is the city, matching fetchStationsByDistrict's parameter
        // order.
        jg.e_2 s = jg.e_2.u(() -> fetchStationsByDistrict(this, str2, str, d, d2));
        l_2 f = DistrictStationsIdentityMapper.INSTANCE;
        jg.e_2 subscribeOn = s.i(o1 -> applyDistrictStationsMapper(f, o1)).H(ah.a_2.a()).z(lg.a_2.a());
        final class ShowLoadingDistrictStationsAction extends o_2 implements l_2 {
            ShowLoadingDistrictStationsAction() {
                super(1);
            }

            public final void showLoading(mg.b_2 disposable) {
                BaseViewModel.onRetrieveStartDefault(StationListController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((mg.b_2) e);
                return v_2.a;
            }
        }
        l_2 showLoading = new ShowLoadingDistrictStationsAction();
        s = subscribeOn.m(o1 -> acceptDistrictStationsLoading(showLoading, o1)).n(() -> refreshDistrictStationsOnFinally(this));
        final class DistrictStationsLoadedHandler extends o_2 implements l_2 {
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
                // Only stations is replaced, so allStations keeps whatever the last
                // loadAllStations stored.
                stationListController.setStations(gh.n_2.j0(arrayList));
                function1.invoke(StationListController.this.getStations());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return v_2.a;
            }
        }
        l_2 onSuccess = new DistrictStationsLoadedHandler();
        og.c_2 onSuccessConsumer = (Object z) -> {
            acceptDistrictStationsCallback(onSuccess, z);
        };
        final class DistrictStationsErrorHandler extends o_2 implements l_2 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return v_2.a;
            }

            public final void invoke(Throwable th) {
                function12.invoke(AppExtensionsKt.getErrorCode(th));
            }

            DistrictStationsErrorHandler() {
                super(1);
            }
        }
        l_2 onError = new DistrictStationsErrorHandler();
        mg.b_2 disposable3 = s.E(onSuccessConsumer, (z) -> {
            acceptDistrictStationsError(onError, z);
        });
        n_2.f(disposable3, "fun getStationsByDistric\u2026                } }\n    }");
        setDisposable(disposable3);
    }

    /**
     * There is no error callback parameter here; failures are routed to handleError.
     */
    public final void loadStationsByLocation(Double d, Double d2, l_2 function1) {
        n_2.g(function1, "handleOnSuccess");
        jg.e_2 s = jg.e_2.u(() -> fetchStationsByLocation(this, d, d2));
        l_2 f = LocationStationsIdentityMapper.INSTANCE;
        jg.e_2 subscribeOn = s.i(o1 -> applyLocationStationsMapper(f, o1)).H(ah.a_2.a()).z(lg.a_2.a());
        final class ShowLoadingLocationStationsAction extends o_2 implements l_2 {
            ShowLoadingLocationStationsAction() {
                super(1);
            }

            public final void showLoading(mg.b_2 disposable) {
                BaseViewModel.onRetrieveStartDefault(StationListController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object e) {
                showLoading((mg.b_2) e);
                return v_2.a;
            }
        }
        l_2 showLoading = new ShowLoadingLocationStationsAction();
        // The finish hook here is the generically named refreshOnFinally, which does the same as
        // the other finish helpers.
        s = subscribeOn.m(o1 -> acceptLocationStationsLoading(showLoading, o1)).n(() -> refreshOnFinally(this));
        final class LocationStationsLoadedHandler extends o_2 implements l_2 {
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
                // Applies the same id above zero filter as the other station loads, and leaves
                // allStations untouched.
                stationListController.setStations(gh.n_2.j0(arrayList));
                function1.invoke(StationListController.this.getStations());
            }

            @Override
            public Object invoke(Object e) {
                accept((BaseResponseModel) e);
                return v_2.a;
            }
        }
        l_2 onSuccess = new LocationStationsLoadedHandler();
        og.c_2 onSuccessConsumer = (Object z) -> {
            acceptStationsCallback(onSuccess, z);
        };
        final class LocationStationsErrorHandler extends o_2 implements l_2 {
            @Override
            public Object invoke(Object e) {
                invoke((Throwable) e);
                return v_2.a;
            }

            public final void invoke(Throwable th) {
                StationListController.this.handleError(th);
            }

            LocationStationsErrorHandler() {
                super(1);
            }
        }
        l_2 onError = new LocationStationsErrorHandler();
        mg.b_2 disposable3 = s.E(onSuccessConsumer, (z) -> {
            acceptStationsErrorCallback(onError, z);
        });
        n_2.f(disposable3, "fun getStationsByLocatio\u2026rieveError(error) }\n    }");
        setDisposable(disposable3);
    }
}
