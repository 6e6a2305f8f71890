/*
 * Builds VehicleUserController objects for Dagger from three providers: one for the API service,
 * one for the preferences and one for the controller name.
 */
package app.payment2;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleUserControllerFactory
        implements Factory {

    private final Provider apiProvider;
    private final Provider preferencesProvider;
    private final Provider controllerNameProvider;

    public VehicleUserControllerFactory(Provider apiProvider, Provider preferencesProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static VehicleUserControllerFactory create(Provider apiProvider, Provider preferencesProvider, Provider controllerNameProvider) {
        return new VehicleUserControllerFactory(apiProvider, preferencesProvider, controllerNameProvider);
    }

    /**
     * Builds a controller from ready values without touching any provider.
     */
    public static VehicleUserController newInstance(ApiService api, SharedPreferences preferences, String controllerName) {
        return new VehicleUserController(api, preferences, controllerName);
    }

    /**
     * Reads each provider again on every call and constructs a new controller, so nothing is
     * cached here; a cast throws ClassCastException if a provider yields the wrong type.
     */
    @Override
    public VehicleUserController get() {
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) controllerNameProvider.get());
    }
}
