/*
 * Dagger factory that builds a ConsentController from an ApiService, SharedPreferences and
 * controller name supplied by three providers; create only stores the providers, and
 * createController builds from values already in hand.
 */
package app.consent;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConsentControllerFactory implements Factory {

    private final Provider apiProvider;

    private final Provider prefsProvider;

    private final Provider nameProvider;

    public ConsentControllerFactory(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        this.apiProvider=apiProvider;
        this.prefsProvider=prefsProvider;
        this.nameProvider=nameProvider;
    }

    public static ConsentControllerFactory create(Provider apiProvider,Provider prefsProvider,Provider nameProvider) {
        return new ConsentControllerFactory(apiProvider,prefsProvider,nameProvider);
    }

    public static ConsentController createController(ApiService api,SharedPreferences prefs,String controllerName) {
        return new ConsentController(api,prefs,controllerName);
    }

    @Override
    public ConsentController get() {
        // Reads each provider anew on every call and returns a new controller, so nothing is
        // cached here; the casts throw ClassCastException if a provider yields another type.
        return createController((ApiService)apiProvider.get(),(SharedPreferences)prefsProvider.get(),(String)nameProvider.get());
    }
}
