/*
 * Dagger factory that builds a SettingsController from three providers. Each call to get reads a
 * value from every provider and builds a new controller. create only wraps the providers, and
 * newInstance builds a controller directly from values that are already at hand.
 */
package app.settings;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsControllerFactory implements Factory<SettingsController> {
  private final Provider<ApiService> apiProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<String> nameProvider;

  public SettingsControllerFactory(Provider<ApiService> apiProvider,
      Provider<SharedPreferences> prefsProvider, Provider<String> nameProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public SettingsController get() {
    // The providers are read in the constructor's order: API, then preferences, then controller
    // name.
    return newInstance(apiProvider.get(), prefsProvider.get(), nameProvider.get());
  }

  public static SettingsControllerFactory create(Provider<ApiService> apiProvider,
      Provider<SharedPreferences> prefsProvider, Provider<String> nameProvider) {
    return new SettingsControllerFactory(apiProvider, prefsProvider, nameProvider);
  }

  public static SettingsController newInstance(ApiService api, SharedPreferences prefs,
      String controllerName) {
    return new SettingsController(api, prefs, controllerName);
  }
}
