/*
 * A dependency-injection factory for TransactionHistoryController. It stores one provider for each
 * constructor argument and, on each get, reads them and builds a new controller. The static
 * newController builds a controller directly from values.
 */
package transaction2;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TransactionHistoryController_Factory implements Factory {
    private final Provider apiProvider;
    private final Provider controllerNameProvider;
    private final Provider prefsProvider;

    /**
     * The constructor takes its providers in the order api, prefs, controllerName, which is also
     * the controller constructor's order.
     */
    public TransactionHistoryController_Factory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static TransactionHistoryController_Factory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        return new TransactionHistoryController_Factory(apiProvider, prefsProvider, controllerNameProvider);
    }

    public static TransactionHistoryController newController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new TransactionHistoryController(api, prefs, controllerName);
    }

    @Override
    public TransactionHistoryController get() {
        // Each call reads the current provider values and returns a new controller, so instances
        // are not shared.
        return newController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
    }
}
