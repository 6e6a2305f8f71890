package permissions;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Reads every provider on each get, so each call builds a new controller.
 */
public final class PermissionControllerFactory implements d_2 {
  private final a_2 apiProvider;

  private final a_2 prefsProvider;

  private final a_2 controllerNameProvider;

  public PermissionControllerFactory(a_2 apiProvider,
      a_2 prefsProvider, a_2 controllerNameProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.controllerNameProvider = controllerNameProvider;
  }

  @Override
  public PermissionConsentController get() {
    // The casts throw if a provider yields a value of the wrong type.
    return newController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) controllerNameProvider.get());
  }

  /**
   * Static entry point that stores the three providers without reading them.
   */
  public static PermissionControllerFactory create(a_2 apiProvider,
      a_2 prefsProvider, a_2 controllerNameProvider) {
    return new PermissionControllerFactory(apiProvider, prefsProvider, controllerNameProvider);
  }

  /**
   * Builds a controller directly from ready values, with no providers involved.
   */
  public static PermissionConsentController newController(ApiService api, SharedPreferences prefs,
      String controllerName) {
    return new PermissionConsentController(api, prefs, controllerName);
  }
}
