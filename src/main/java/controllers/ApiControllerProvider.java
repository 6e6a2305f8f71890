/*
 * Dagger factory that builds a new ApiController on each get call, drawing the ApiService,
 * SharedPreferences and controller name from three injected providers. create wraps the providers,
 * and createController builds a controller from ready values.
 */
package controllers;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiControllerProvider implements Factory {
    private final Provider apiProvider;
    private final Provider preferencesProvider;
    private final Provider controllerNameProvider;

    public ApiControllerProvider(Provider apiProvider, Provider preferencesProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static ApiControllerProvider create(Provider apiProvider, Provider preferencesProvider, Provider controllerNameProvider) {
        return new ApiControllerProvider(apiProvider, preferencesProvider, controllerNameProvider);
    }

    public static ApiController createController(ApiService api, SharedPreferences preferences, String controllerName) {
        return new ApiController(api, preferences, controllerName);
    }

    @Override
    public ApiController get() {
        // The casts fail with ClassCastException if a provider yields another type. No instance is
        // kept, so repeated calls never share a controller.
        return createController((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) controllerNameProvider.get());
    }
}
