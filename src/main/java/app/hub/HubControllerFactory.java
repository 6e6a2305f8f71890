/*
 * Dagger factory that builds a LoggedInUserController from providers of the API service,
 * SharedPreferences and a name string. get reads each provider again and returns a new controller
 * on every call. The static createController builds one directly from plain values.
 */
package app.hub;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HubControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider nameProvider;

    public HubControllerFactory(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public LoggedInUserController get() {
        // Providers are raw types, so a provider yielding the wrong type fails here with
        // ClassCastException.
        return createController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }

    public static HubControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        return new HubControllerFactory(apiProvider, prefsProvider, nameProvider);
    }

    public static LoggedInUserController createController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new LoggedInUserController(api, prefs, controllerName);
    }
}
