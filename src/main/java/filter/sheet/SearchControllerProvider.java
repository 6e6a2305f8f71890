/*
 * Dagger factory that builds a fresh SearchController on each get call, pulling the ApiService,
 * SharedPreferences and controller name from three providers in that order.
 */
package filter.sheet;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchControllerProvider implements Factory {
    private final Provider apiProvider;

    private final Provider prefsProvider;

    private final Provider nameProvider;

    public SearchControllerProvider(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public SearchController get() {
        // The raw providers' results are cast here, so a provider of the wrong type fails with
        // ClassCastException at this call.
        return newInstance((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.nameProvider.get());
    }

    public static SearchControllerProvider create(Provider provider, Provider provider2, Provider provider3) {
        return new SearchControllerProvider(provider, provider2, provider3);
    }

    /**
     * Builds a controller straight from ready values, without going through the providers.
     */
    public static SearchController newInstance(ApiService api, SharedPreferences prefs, String controllerName) {
        return new SearchController(api, prefs, controllerName);
    }
}
