/*
 * Dagger factory for VehicleController. It holds three providers, and on each get call it reads a
 * value from every provider, casts them to ApiService, SharedPreferences and String, and builds a
 * new controller through newController.
 */
package controller;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider nameProvider;

    public VehicleControllerFactory(Provider api, Provider prefs, Provider controllerName) {
        this.apiProvider = api;
        this.prefsProvider = prefs;
        this.nameProvider = controllerName;
    }

    public static VehicleControllerFactory create(Provider api, Provider prefs, Provider controllerName) {
        return new VehicleControllerFactory(api, prefs, controllerName);
    }

    public static VehicleController newController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new VehicleController(api, prefs, controllerName);
    }

    @Override
    public VehicleController get() {
        // Every call builds a separate controller. A provider that yields a different type throws
        // ClassCastException here.
        return newController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }
}
