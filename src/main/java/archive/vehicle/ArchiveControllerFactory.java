/*
 * Dagger factory that builds a new ArchiveController on each get, reading the api, preferences and
 * name from its three providers in that order. create only wraps the constructor, and
 * newController builds a controller directly from values.
 */
package archive.vehicle;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArchiveControllerFactory implements Factory {
  private final Provider apiProvider;

  private final Provider prefsProvider;

  private final Provider nameProvider;

  public ArchiveControllerFactory(Provider apiProvider,
      Provider prefsProvider, Provider nameProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public ArchiveController get() {
    // A provider value of the wrong type throws ClassCastException here; a null value reaches
    // ArchiveController's null checks.
    return newController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(),
        (String) nameProvider.get());
  }

  public static ArchiveControllerFactory create(Provider apiProvider,
      Provider prefsProvider, Provider nameProvider) {
    return new ArchiveControllerFactory(apiProvider, prefsProvider, nameProvider);
  }

  public static ArchiveController newController(ApiService api, SharedPreferences prefs,
      String controllerName) {
    return new ArchiveController(api, prefs, controllerName);
  }
}
