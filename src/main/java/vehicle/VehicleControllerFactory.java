/*
 * Dagger factory that builds a new VehicleController from three providers, reading a fresh value
 * from each on every get call; the static helpers let generated code create the factory or the
 * controller directly.
 */
package vehicle;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider controllerNameProvider;
    private final Provider prefsProvider;

    public VehicleControllerFactory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static VehicleControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        return new VehicleControllerFactory(apiProvider, prefsProvider, controllerNameProvider);
    }

    /**
     * Constructor arguments go in the order api, preferences, name, matching the provider order of
     * create.
     */
    public static VehicleController createController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
        return new VehicleController(api, sharedPreferences, controllerName);
    }

    @Override
    public VehicleController get() {
        // Provider values are cast here; a provider yielding the wrong type throws
        // ClassCastException.
        return createController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
    }
}
