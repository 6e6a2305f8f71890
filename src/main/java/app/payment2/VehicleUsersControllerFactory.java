package app.payment2;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Supplies VehicleUsersController. get builds a new instance on every call, so each caller gets
 * its own users list.
 */
public final class VehicleUsersControllerFactory
        implements d_2 {

    private final a_2 apiProvider;
    private final a_2 preferencesProvider;
    private final a_2 controllerNameProvider;

    public VehicleUsersControllerFactory(a_2 apiProvider, a_2 preferencesProvider, a_2 controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static VehicleUsersControllerFactory create(a_2 apiProvider, a_2 preferencesProvider, a_2 controllerNameProvider) {
        return new VehicleUsersControllerFactory(apiProvider, preferencesProvider, controllerNameProvider);
    }

    public static VehicleUsersController newInstance(ApiService api, SharedPreferences preferences, String controllerName) {
        return new VehicleUsersController(api, preferences, controllerName);
    }

    @Override
    public VehicleUsersController get() {
        // A provider yielding the wrong type fails here with ClassCastException. A null passes the
        // cast and then fails the controller's null checks.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) controllerNameProvider.get());
    }
}
