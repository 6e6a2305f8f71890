package transaction2;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Builds a new controller on every get call. The providers are read each time and nothing is
 * cached here.
 */
public final class TransactionHistoryController_Factory implements d_2 {
    private final a_2 apiProvider;
    private final a_2 controllerNameProvider;
    private final a_2 prefsProvider;

    /**
     * Parameters come in the order api, prefs, controllerName, which differs from the field order.
     */
    public TransactionHistoryController_Factory(a_2 apiProvider, a_2 prefsProvider, a_2 controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static TransactionHistoryController_Factory create(a_2 apiProvider, a_2 prefsProvider, a_2 controllerNameProvider) {
        return new TransactionHistoryController_Factory(apiProvider, prefsProvider, controllerNameProvider);
    }

    public static TransactionHistoryController newController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new TransactionHistoryController(api, prefs, controllerName);
    }

    @Override
    public TransactionHistoryController get() {
        // The casts assume each provider yields its matching type. A mismatch throws
        // ClassCastException here.
        return newController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
    }
}
