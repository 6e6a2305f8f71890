/*
 * Dagger factory that builds a VehicleUserLimitController each time get is called, taking the
 * ApiService, SharedPreferences and controller name from three injected providers. create and
 * createController are static entry points; get casts each provider's value and delegates to
 * createController.
 */
package calrinia;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleUserLimitControllerProvider implements Factory {
    private final Provider apiProvider;
    private final Provider preferencesProvider;
    private final Provider controllerNameProvider;

    public VehicleUserLimitControllerProvider(Provider apiProvider, Provider preferencesProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static VehicleUserLimitControllerProvider create(Provider apiProvider, Provider preferencesProvider, Provider controllerNameProvider) {
        return new VehicleUserLimitControllerProvider(apiProvider, preferencesProvider, controllerNameProvider);
    }

    public static VehicleUserLimitController createController(ApiService api, SharedPreferences preferences, String controllerName) {
        return new VehicleUserLimitController(api, preferences, controllerName);
    }

    @Override
    public VehicleUserLimitController get() {
        // A provider yielding another type fails its cast with ClassCastException. Nothing is
        // cached, so every call returns a separate controller.
        return createController((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) controllerNameProvider.get());
    }
}
