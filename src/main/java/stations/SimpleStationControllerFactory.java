/*
 * Dagger factory that builds a new SimpleStationController on every get call from three stored
 * providers. The static create wraps providers in a factory, while newInstance takes ready values
 * and skips providers.
 */
package stations;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SimpleStationControllerFactory implements Factory {

    /**
     * Providers are kept unresolved and queried only inside get, so each call can see fresh
     * values.
     */
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider nameProvider;

    public SimpleStationControllerFactory(Provider provider,
            Provider provider1, Provider provider2) {
        apiProvider = provider;
        prefsProvider = provider1;
        nameProvider = provider2;
    }

    public static SimpleStationController newInstance(ApiService apiService,
            SharedPreferences sharedPreferences, String str) {
        return new SimpleStationController(apiService, sharedPreferences, str);
    }

    public static SimpleStationControllerFactory create(Provider provider,
            Provider provider1, Provider provider2) {
        return new SimpleStationControllerFactory(provider, provider1, provider2);
    }

    @Override
    public SimpleStationController get() {
        // Values are fetched in api, prefs, name order and cast; a provider of the wrong type
        // fails here with ClassCastException.
        return newInstance((ApiService)apiProvider.get(), (SharedPreferences)prefsProvider.get(), (String)nameProvider.get());
    }
}
