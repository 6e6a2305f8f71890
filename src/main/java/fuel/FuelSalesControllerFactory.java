/*
 * A Dagger factory that builds a FuelSalesController from three providers. create only wraps the
 * providers, and get() pulls a value from each and passes them to newInstance, which calls the
 * constructor.
 */
package fuel;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelSalesControllerFactory implements Factory<FuelSalesController> {
    private final Provider apiProvider;
    private final Provider controllerNameProvider;
    private final Provider prefsProvider;

    public FuelSalesControllerFactory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static FuelSalesControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        return new FuelSalesControllerFactory(apiProvider, prefsProvider, controllerNameProvider);
    }

    public static FuelSalesController newInstance(ApiService api, SharedPreferences sharedPreferences, java.lang.String str) {
        return new FuelSalesController(api, sharedPreferences, str);
    }

    @Override
    public FuelSalesController get() {
        // Each call builds a new controller. A provider that yields the wrong type fails here with
        // a ClassCastException.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (java.lang.String) controllerNameProvider.get());
    }
}
