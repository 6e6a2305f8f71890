package app.payment2;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Supplies VehicleUserController. get builds a new instance on every call from the providers'
 * current values, so no two callers share one.
 */
public final class VehicleUserControllerFactory
        implements d_2 {

    private final a_2 apiProvider;
    private final a_2 preferencesProvider;
    private final a_2 controllerNameProvider;

    public VehicleUserControllerFactory(a_2 apiProvider, a_2 preferencesProvider, a_2 controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static VehicleUserControllerFactory create(a_2 apiProvider, a_2 preferencesProvider, a_2 controllerNameProvider) {
        return new VehicleUserControllerFactory(apiProvider, preferencesProvider, controllerNameProvider);
    }

    public static VehicleUserController newInstance(ApiService api, SharedPreferences preferences, String controllerName) {
        return new VehicleUserController(api, preferences, controllerName);
    }

    @Override
    public VehicleUserController get() {
        // A provider yielding the wrong type fails here with ClassCastException. A null passes the
        // cast and then fails the controller's null checks.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) controllerNameProvider.get());
    }
}
