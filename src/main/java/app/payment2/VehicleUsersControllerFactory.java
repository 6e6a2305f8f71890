/*
 * Supplies VehicleUsersController objects to Dagger, built from providers for the API service, the
 * preferences and the controller name.
 */
package app.payment2;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleUsersControllerFactory
        implements Factory {

    private final Provider apiProvider;
    private final Provider preferencesProvider;
    private final Provider controllerNameProvider;

    public VehicleUsersControllerFactory(Provider apiProvider, Provider preferencesProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static VehicleUsersControllerFactory create(Provider apiProvider, Provider preferencesProvider, Provider controllerNameProvider) {
        return new VehicleUsersControllerFactory(apiProvider, preferencesProvider, controllerNameProvider);
    }

    /**
     * Constructs a controller directly from given values, with no provider involved.
     */
    public static VehicleUsersController newInstance(ApiService api, SharedPreferences preferences, String controllerName) {
        return new VehicleUsersController(api, preferences, controllerName);
    }

    /**
     * Calls every provider anew on each get and returns a new controller, so no instance is shared
     * here; a provider of the wrong type makes its cast throw ClassCastException.
     */
    @Override
    public VehicleUsersController get() {
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) controllerNameProvider.get());
    }
}
