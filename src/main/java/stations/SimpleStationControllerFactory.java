package stations;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Builds SimpleStationController from three providers supplying the api, the prefs and the
 * controller name, in that order.
 */
public final class SimpleStationControllerFactory implements d_2 {

    private final a_2 apiProvider;
    private final a_2 prefsProvider;
    private final a_2 nameProvider;

    public SimpleStationControllerFactory(a_2 provider,
            a_2 provider1, a_2 provider2) {
        apiProvider = provider;
        prefsProvider = provider1;
        nameProvider = provider2;
    }

    /**
     * Lets callers that already hold the three values skip the providers.
     */
    public static SimpleStationController newInstance(ApiService apiService,
            SharedPreferences sharedPreferences, String str) {
        return new SimpleStationController(apiService, sharedPreferences, str);
    }

    public static SimpleStationControllerFactory create(a_2 provider,
            a_2 provider1, a_2 provider2) {
        return new SimpleStationControllerFactory(provider, provider1, provider2);
    }

    /**
     * Reads all three providers on every call and builds a new controller each time. A provider
     * returning the wrong type fails the cast here.
     */
    @Override
    public SimpleStationController get() {
        return newInstance((ApiService)apiProvider.get(), (SharedPreferences)prefsProvider.get(), (String)nameProvider.get());
    }
}
