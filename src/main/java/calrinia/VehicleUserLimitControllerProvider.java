package calrinia;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

public final class VehicleUserLimitControllerProvider implements d_2 {
    private final a_2 apiProvider;
    private final a_2 preferencesProvider;
    private final a_2 controllerNameProvider;

    public VehicleUserLimitControllerProvider(a_2 apiProvider, a_2 preferencesProvider, a_2 controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerNameProvider = controllerNameProvider;
    }

    public static VehicleUserLimitControllerProvider create(a_2 apiProvider, a_2 preferencesProvider, a_2 controllerNameProvider) {
        return new VehicleUserLimitControllerProvider(apiProvider, preferencesProvider, controllerNameProvider);
    }

    /**
     * Creates the controller directly from values and bypasses the three providers.
     */
    public static VehicleUserLimitController createController(ApiService api, SharedPreferences preferences, String controllerName) {
        return new VehicleUserLimitController(api, preferences, controllerName);
    }

    @Override
    public VehicleUserLimitController get() {
        // Each get queries the api, preferences and name providers again and returns a fresh
        // controller. A wrong type from any provider fails its cast.
        return createController((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) controllerNameProvider.get());
    }
}
