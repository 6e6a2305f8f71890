/*
 * Dagger factory that creates a fresh StationListController on each get from three stored
 * providers. create builds the factory from providers, while newInstance builds a controller
 * directly from given values.
 */
package stations;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StationListControllerFactory implements Factory {

    /**
     * Kept as providers, not values, so each get resolves the current api, preferences and name.
     */
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider nameProvider;

    public StationListControllerFactory(Provider provider, Provider provider1,
            Provider provider2) {
        apiProvider = provider;
        prefsProvider = provider1;
        nameProvider = provider2;
    }

    public static StationListController newInstance(ApiService api,
            SharedPreferences preferences, String controllerName) {
        return new StationListController(api, preferences, controllerName);
    }

    public static StationListControllerFactory create(Provider a, Provider b,
            Provider c) {
        return new StationListControllerFactory(a, b, c);
    }

    @Override
    public StationListController get() {
        // Resolution order is api, prefs, name; a provider yielding the wrong type throws
        // ClassCastException at these casts.
        return newInstance((ApiService)apiProvider.get(), (SharedPreferences)prefsProvider.get(), (String)nameProvider.get());
    }
}
