package app.payment;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;

import dh.a_2;

public final class PaymentDataControllerFactory implements Factory {
    private final a_2 apiProvider;
    private final a_2 controllerNameProvider;
    private final a_2 preferencesProvider;

    /**
     * Arguments arrive in the order api, preferences, name, while the fields are declared in
     * another order. Keep this mapping in step with the casts in get().
     */
    public PaymentDataControllerFactory(a_2 provider, a_2 provider2, a_2 provider3) {
        this.apiProvider = provider;
        this.preferencesProvider = provider2;
        this.controllerNameProvider = provider3;
    }

    public static PaymentDataControllerFactory newInstance(a_2 provider, a_2 provider2, a_2 provider3) {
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
