package stations;

import android.content.SharedPreferences;

import app.api.ApiService;

import rh.n_2;

import ui.base.BaseViewModel;

/**
 * All three arguments go to BaseViewModel first; the api is also kept here.
 */
public final class SimpleStationController extends BaseViewModel {

    private final ApiService api;

    public SimpleStationController(ApiService apiService,
            SharedPreferences sharedPreferences, String str) {
        super(apiService, sharedPreferences, str);
        n_2.g(apiService, "api");
        n_2.g(sharedPreferences, "prefs");
        n_2.g(str, "controllerName");
        api = apiService;
    }

}
