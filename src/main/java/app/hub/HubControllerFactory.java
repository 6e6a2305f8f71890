package app.hub;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Creates a fresh LoggedInUserController on every get call; nothing is cached.
 */
public final class HubControllerFactory implements d_2 {
    private final a_2 apiProvider;
    private final a_2 prefsProvider;
    private final a_2 nameProvider;

    public HubControllerFactory(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public LoggedInUserController get() {
        // All three providers are read on each call; a wrong type throws ClassCastException.
        return createController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }

    public static HubControllerFactory create(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
        return new HubControllerFactory(apiProvider, prefsProvider, nameProvider);
    }

    /**
     * Static path for callers that already hold the three dependencies.
     */
    public static LoggedInUserController createController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new LoggedInUserController(api, prefs, controllerName);
    }
}
