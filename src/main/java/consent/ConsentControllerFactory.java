/*
 * Dagger factory that builds ConsentController instances. Each call to get reads the API service,
 * preferences and controller name from their providers and constructs a new controller. The static
 * create and provideConsentController methods give the same results without keeping a factory's
 * providers.
 */
package consent;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentControllerFactory implements Factory {

    private final Provider<ApiService> apiProvider;
    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<String> controllerNameProvider;

    public ConsentControllerFactory(Provider<ApiService> provider, Provider<SharedPreferences> provider2, Provider<String> provider3) {
        this.apiProvider = provider;
        this.prefsProvider = provider2;
        this.controllerNameProvider = provider3;
    }

    public static ConsentControllerFactory create(Provider<ApiService> provider, Provider<SharedPreferences> provider2, Provider<String> provider3) {
        return new ConsentControllerFactory(provider, provider2, provider3);
    }

    /**
     * Does no caching: every call returns a fresh ConsentController.
     */
    public static ConsentController provideConsentController(ApiService apiService, SharedPreferences sharedPreferences, String str) {
        return new ConsentController(apiService, sharedPreferences, str);
    }

    @Override
    public ConsentController get() {
        // Providers are read in constructor-argument order on each call.
        return provideConsentController(this.apiProvider.get(), this.prefsProvider.get(), this.controllerNameProvider.get());
    }
}
