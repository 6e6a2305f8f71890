/*
 * Dagger factory that builds a TransactionController from an API provider, a preferences provider
 * and a name provider. create only keeps the providers, and get reads all three again on each call
 * and passes them to newInstance, so every get returns a fresh controller.
 */
package transaction;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TransactionControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider nameProvider;

    public TransactionControllerFactory(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    public static TransactionControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
        return new TransactionControllerFactory(apiProvider, prefsProvider, nameProvider);
    }

    /**
     * Builds a controller directly from concrete values, bypassing the providers.
     */
    public static TransactionController newInstance(ApiService api, SharedPreferences preferences, String name) {
        return new TransactionController(api, preferences, name);
    }

    @Override
    public TransactionController get() {
        // The raw providers are cast here, so a provider of the wrong type throws a
        // ClassCastException at this call.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }
}
