/*
 * Dagger factory that builds a new InvoiceController from providers for the API service, the
 * preferences and the controller name.
 */
package app.invoice;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InvoiceControllerProvider implements Factory<InvoiceController> {
    private final Provider<ApiService> apiProvider;
    private final Provider<String> nameProvider;
    private final Provider<SharedPreferences> prefsProvider;

    /**
     * Arguments come in api, prefs, name order, the same order as InvoiceController's constructor.
     */
    public InvoiceControllerProvider(Provider<ApiService> apiProvider, Provider<SharedPreferences> prefsProvider, Provider<String> nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    public static InvoiceControllerProvider create(Provider<ApiService> apiProvider, Provider<SharedPreferences> prefsProvider, Provider<String> nameProvider) {
        return new InvoiceControllerProvider(apiProvider, prefsProvider, nameProvider);
    }

    /**
     * Builds the controller from values that are already resolved, without going through
     * providers.
     */
    public static InvoiceController newInvoiceController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new InvoiceController(api, prefs, controllerName);
    }

    @Override
    public InvoiceController get() {
        // Each call resolves all three providers again and constructs a new controller; nothing is
        // cached here.
        return newInvoiceController(this.apiProvider.get(), this.prefsProvider.get(), this.nameProvider.get());
    }
}
