/*
 * Dagger factory that builds SessionController instances. Each call to get reads the API service,
 * preferences and controller name from their providers and constructs a new controller. The static
 * create and provideSessionController methods give the same results without keeping a factory's
 * providers.
 */
package session;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionControllerFactory implements Factory {

    private final Provider<ApiService> apiProvider;
    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<String> controllerNameProvider;

    public SessionControllerFactory(Provider<ApiService> provider, Provider<SharedPreferences> provider2, Provider<String> provider3) {
        this.apiProvider = provider;
        this.prefsProvider = provider2;
        this.controllerNameProvider = provider3;
    }

    public static SessionControllerFactory create(Provider<ApiService> provider, Provider<SharedPreferences> provider2, Provider<String> provider3) {
        return new SessionControllerFactory(provider, provider2, provider3);
    }

    /**
     * Does no caching: every call returns a fresh SessionController.
     */
    public static SessionController provideSessionController(ApiService apiService, SharedPreferences sharedPreferences, String str) {
        return new SessionController(apiService, sharedPreferences, str);
    }

    @Override
    public SessionController get() {
        // Providers are read in constructor-argument order on each call.
        return provideSessionController(this.apiProvider.get(), this.prefsProvider.get(), this.controllerNameProvider.get());
    }
}
