package app.profile;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Creates a fresh UserProfileController on every get call; nothing is cached.
 */
public final class ProfileControllerFactory implements d_2 {
    private final a_2 apiProvider;
    private final a_2 prefsProvider;
    private final a_2 nameProvider;

    public ProfileControllerFactory(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public UserProfileController get() {
        // All three providers are read on each call; a wrong type throws ClassCastException.
        return createController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) nameProvider.get());
    }

    public static ProfileControllerFactory create(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
        return new ProfileControllerFactory(apiProvider, prefsProvider, nameProvider);
    }

    /**
     * Static path for callers that already hold the three dependencies.
     */
    public static UserProfileController createController(ApiService api, SharedPreferences prefs, String controllerName) {
        return new UserProfileController(api, prefs, controllerName);
    }
}
