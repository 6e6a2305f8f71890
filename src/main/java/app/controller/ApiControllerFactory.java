/*
 * Dagger factory for ApiController with the same shape as the consent factory: create stores three
 * providers, and createController builds from values already in hand.
 */
package app.controller;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiControllerFactory implements Factory {

    private final Provider apiProvider;

    private final Provider prefsProvider;

    private final Provider nameProvider;

    public ApiControllerFactory(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        this.apiProvider=apiProvider;
        this.prefsProvider=prefsProvider;
        this.nameProvider=nameProvider;
    }

    public static ApiControllerFactory create(Provider apiProvider,Provider prefsProvider,Provider nameProvider) {
        return new ApiControllerFactory(apiProvider,prefsProvider,nameProvider);
    }

    public static ApiController createController(ApiService api,SharedPreferences prefs,String controllerName) {
        return new ApiController(api,prefs,controllerName);
    }

    @Override
    public ApiController get() {
        // Each call fetches the service, preferences and name from their providers and builds a
        // new ApiController; a provider returning the wrong type fails at the cast.
        return createController((ApiService)apiProvider.get(),(SharedPreferences)prefsProvider.get(),(String)nameProvider.get());
    }
}
