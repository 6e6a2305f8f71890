package stations;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Builds StationListController from three providers supplying the api, the prefs and the
 * controller name, in that order.
 */
public final class StationListControllerFactory implements d_2 {

    private final a_2 apiProvider;
    private final a_2 prefsProvider;
    private final a_2 nameProvider;

    public StationListControllerFactory(a_2 provider, a_2 provider1,
            a_2 provider2) {
        apiProvider = provider;
        prefsProvider = provider1;
        nameProvider = provider2;
    }

    public static StationListController newInstance(ApiService api,
            SharedPreferences preferences, String controllerName) {
        return new StationListController(api, preferences, controllerName);
    }

    /**
     * Arguments a, b and c become the api, prefs and name providers respectively.
     */
    public static StationListControllerFactory create(a_2 a, a_2 b,
            a_2 c) {
        return new StationListControllerFactory(a, b, c);
    }

    /**
     * Reads all three providers on every call and returns a new controller each time. A wrong type
     * from any provider fails the cast.
     */
    @Override
    public StationListController get() {
        return newInstance((ApiService)apiProvider.get(), (SharedPreferences)prefsProvider.get(), (String)nameProvider.get());
    }
}
