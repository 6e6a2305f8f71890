package controller;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Builds a new VehicleController on every get call; no instance is cached.
 */
public final class VehicleControllerFactory implements d_2 {
    private final a_2 apiProvider;
    private final a_2 prefsProvider;
    private final a_2 nameProvider;

    public VehicleControllerFactory(a_2 api, a_2 prefs, a_2 controllerName) {
        this.apiProvider = api;
        this.prefsProvider = prefs;
        this.nameProvider = controllerName;
    }

    public static VehicleControllerFactory create(a_2 api, a_2 prefs, a_2 controllerName) {
        return new VehicleControllerFactory(api, prefs, controllerName);
    }

    public static VehicleController newController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new VehicleController(api, prefs, controllerName);
    }

    @Override
    public VehicleController get() {
        // The providers are read on each call, not at construction. A provider value of the wrong
        // type throws ClassCastException.
        return newController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }
}
