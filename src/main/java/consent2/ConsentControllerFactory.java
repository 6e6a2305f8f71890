/*
 * Dagger factory that builds a ConsentController from three providers. get resolves the API
 * service, preferences and name on every call and passes them to newInstance, which creates a new
 * controller each time with no caching. create only wraps the providers.
 */
package consent2;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider nameProvider;

    public ConsentControllerFactory(Provider api, Provider prefs, Provider name) {
        this.apiProvider = api;
        this.prefsProvider = prefs;
        this.nameProvider = name;
    }

    public static ConsentControllerFactory create(Provider api, Provider prefs, Provider name) {
        return new ConsentControllerFactory(api, prefs, name);
    }

    public static ConsentController newInstance(ApiService api, SharedPreferences prefs, String name) {
        return new ConsentController(api, prefs, name);
    }

    @Override
    public ConsentController get() {
        // The casts assume the providers yield ApiService, SharedPreferences and String, and a
        // mismatched provider throws ClassCastException here.
        return newInstance((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.nameProvider.get());
    }
}
