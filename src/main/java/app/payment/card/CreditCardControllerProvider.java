/*
 * A Dagger Factory that builds a new CreditCardCollectionController on each get(). It reads the
 * ApiService, SharedPreferences and controller name from its three Providers at that moment.
 */
package app.payment.card;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreditCardControllerProvider implements Factory {
    /**
     * The Providers are raw types and their values are cast inside get(), so a Provider yielding
     * the wrong type throws ClassCastException there.
     */
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider controllerNameProvider;

    public CreditCardControllerProvider(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static CreditCardControllerProvider create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        return new CreditCardControllerProvider(apiProvider, prefsProvider, controllerNameProvider);
    }

    /**
     * Builds the controller directly from values, without going through the Providers.
     */
    public static CreditCardCollectionController newInstance(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
        return new CreditCardCollectionController(api, sharedPreferences, controllerName);
    }

    @Override
    public CreditCardCollectionController get() {
        return newInstance((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
    }
}
