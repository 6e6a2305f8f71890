package controllers;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

public final class ApiControllerProvider implements d_2 {
    private final a_2 apiProvider;
    private final a_2 preferencesProvider;
    private final a_2 controllerNameProvider;

    public ApiControllerProvider(a_2 apiProvider, a_2 preferencesProvider, a_2 controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static ApiControllerProvider create(a_2 apiProvider, a_2 preferencesProvider, a_2 controllerNameProvider) {
        return new ApiControllerProvider(apiProvider, preferencesProvider, controllerNameProvider);
    }

    /**
     * Builds straight from plain values, with no provider involved.
     */
    public static ApiController createController(ApiService api, SharedPreferences preferences, String controllerName) {
        return new ApiController(api, preferences, controllerName);
    }

    @Override
    public ApiController get() {
        // Every call reads all three providers and builds a new controller. A provider yielding
        // another type fails the cast.
        return createController((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) controllerNameProvider.get());
    }
}
