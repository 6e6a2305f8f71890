package plate;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

public final class PlateSelectionControllerFactory implements d_2 {
    private final a_2 apiProvider;
    private final a_2 prefsProvider;
    private final a_2 nameProvider;

    public PlateSelectionControllerFactory(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    public static PlateSelectionControllerFactory create(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
        return new PlateSelectionControllerFactory(apiProvider, prefsProvider, nameProvider);
    }

    /**
     * Skips the providers for callers that already hold the dependencies.
     */
    public static PlateSelectionController newInstance(ApiService api, SharedPreferences preferences, String name) {
        return new PlateSelectionController(api, preferences, name);
    }

    @Override
    public PlateSelectionController get() {
        // Builds a new controller on every call, reading all three providers again; a provider
        // yielding another type throws ClassCastException here.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }
}
