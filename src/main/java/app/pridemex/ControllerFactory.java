/*
 * Builds TransactionHistoryController instances for a Dagger-style injector from three raw
 * providers of the API service, shared preferences and controller name. get() reads each provider
 * anew on every call, casts the values and passes them to createController, so each call yields a
 * distinct controller.
 */
package app.pridemex;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider controllerNameProvider;

    public ControllerFactory(final Provider apiProvider, final Provider prefsProvider,
                             final Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    @Override
    public TransactionHistoryController get() {
        // The casts throw ClassCastException if a provider supplies another type, and the order
        // api, prefs, name must match the constructor's parameters.
        return createController((ApiService) this.apiProvider.get(),
                (SharedPreferences) this.prefsProvider.get(),
                (String) this.controllerNameProvider.get());
    }

    public static ControllerFactory create(final Provider apiProvider, final Provider prefsProvider,
                                           final Provider controllerNameProvider) {
        return new ControllerFactory(apiProvider, prefsProvider, controllerNameProvider);
    }

    public static TransactionHistoryController createController(final ApiService api, final SharedPreferences prefs, final String controllerName) {
        return new TransactionHistoryController(api, prefs, controllerName);
    }
}
