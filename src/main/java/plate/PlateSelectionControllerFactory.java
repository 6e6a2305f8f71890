/*
 * Dagger factory that builds a PlateSelectionController from three providers. create only stores
 * the providers, and get reads each provider again on every call before passing the values to
 * newInstance, so each get call yields a new controller.
 */
package plate;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlateSelectionControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider nameProvider;

    public PlateSelectionControllerFactory(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    public static PlateSelectionControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        return new PlateSelectionControllerFactory(apiProvider, prefsProvider, nameProvider);
    }

    /**
     * Builds a controller from values already in hand, without going through the providers.
     */
    public static PlateSelectionController newInstance(ApiService api, SharedPreferences preferences, String name) {
        return new PlateSelectionController(api, preferences, name);
    }

    @Override
    public PlateSelectionController get() {
        // The providers are raw, so a provider that returns the wrong type fails here with a
        // ClassCastException.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }
}
