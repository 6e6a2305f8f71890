/*
 * Dagger factory for PermissionConsentController. create stores the three providers, and every get
 * reads each provider and builds a fresh controller through newController. newController calls the
 * constructor directly and needs no providers.
 */
package permissions;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PermissionControllerFactory implements Factory {
  private final Provider apiProvider;

  private final Provider prefsProvider;

  private final Provider controllerNameProvider;

  public PermissionControllerFactory(Provider apiProvider,
      Provider prefsProvider, Provider controllerNameProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.controllerNameProvider = controllerNameProvider;
  }

  @Override
  public PermissionConsentController get() {
    // Provider values are raw and cast to ApiService, SharedPreferences and String, so one of
    // another type fails with ClassCastException. Nothing is cached, so each call returns a new
    // controller.
    return newController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) controllerNameProvider.get());
  }

  public static PermissionControllerFactory create(Provider apiProvider,
      Provider prefsProvider, Provider controllerNameProvider) {
    return new PermissionControllerFactory(apiProvider, prefsProvider, controllerNameProvider);
  }

  public static PermissionConsentController newController(ApiService api, SharedPreferences prefs,
      String controllerName) {
    return new PermissionConsentController(api, prefs, controllerName);
  }
}
