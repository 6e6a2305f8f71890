/*
 * Builds PaymentDataController instances for Dagger from three injected Providers, one each for
 * the ApiService, the SharedPreferences and the controller name. get reads each provider once per
 * call and builds a new controller every time.
 */
package app.payment;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDataControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider controllerNameProvider;
    private final Provider preferencesProvider;

    /**
     * Arguments arrive as api, preferences, then name, and newInstance keeps that order; the
     * fields are declared in another order.
     */
    public PaymentDataControllerFactory(Provider provider, Provider provider2, Provider provider3) {
        this.apiProvider = provider;
        this.preferencesProvider = provider2;
        this.controllerNameProvider = provider3;
    }

    public static PaymentDataControllerFactory newInstance(Provider provider, Provider provider2, Provider provider3) {
        return new PaymentDataControllerFactory(provider, provider2, provider3);
    }

    public static PaymentDataController provideInstance(ApiService apiService, SharedPreferences sharedPreferences, String str) {
        return new PaymentDataController(apiService, sharedPreferences, str);
    }

    @Override
    public PaymentDataController get() {
        return provideInstance((ApiService) this.apiProvider.get(), (SharedPreferences) this.preferencesProvider.get(), (String) this.controllerNameProvider.get());
    }
}
