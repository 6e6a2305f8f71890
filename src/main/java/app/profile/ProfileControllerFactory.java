/*
 * Dagger factory that builds a UserProfileController from providers of the API service,
 * SharedPreferences and a name string. get reads every provider again and returns a new controller
 * on each call. The static createController builds one from plain values.
 */
package app.profile;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider nameProvider;

    public ProfileControllerFactory(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public UserProfileController get() {
        // Providers are raw types, so a wrongly typed value fails here with ClassCastException.
        return createController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }

    public static ProfileControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        return new ProfileControllerFactory(apiProvider, prefsProvider, nameProvider);
    }

    public static UserProfileController createController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new UserProfileController(api, prefs, controllerName);
    }
}
