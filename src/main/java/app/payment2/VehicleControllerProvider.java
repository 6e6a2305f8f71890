/*
 * A Dagger Factory that creates a new PurchaseController on each get(). It uses an ApiService,
 * SharedPreferences and controller name read from its three Providers at that moment.
 */
package app.payment2;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleControllerProvider implements Factory {
    /**
     * The Providers are raw types and their values are cast in get(), so a Provider yielding the
     * wrong type throws ClassCastException there.
     */
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider controllerNameProvider;

    public VehicleControllerProvider(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static VehicleControllerProvider create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        return new VehicleControllerProvider(apiProvider, prefsProvider, controllerNameProvider);
    }

    /**
     * Builds the controller directly from values, without going through the Providers.
     */
    public static PurchaseController newInstance(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
        return new PurchaseController(api, sharedPreferences, controllerName);
    }

    @Override
    public PurchaseController get() {
        return newInstance((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
    }
}
