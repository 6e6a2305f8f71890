package archive.vehicle;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Builds a fresh ArchiveController on every get(), resolving all three providers each time.
 */
public final class ArchiveControllerFactory implements d_2 {
  private final a_2 apiProvider;

  private final a_2 prefsProvider;

  private final a_2 nameProvider;

  public ArchiveControllerFactory(a_2 apiProvider,
      a_2 prefsProvider, a_2 nameProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public ArchiveController get() {
    // A provider yielding the wrong type throws ClassCastException here.
    return newController((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(),
        (String) nameProvider.get());
  }

  public static ArchiveControllerFactory create(a_2 apiProvider,
      a_2 prefsProvider, a_2 nameProvider) {
    return new ArchiveControllerFactory(apiProvider, prefsProvider, nameProvider);
  }

  /**
   * Lets callers construct the controller directly without going through providers.
   */
  public static ArchiveController newController(ApiService api, SharedPreferences prefs,
      String controllerName) {
    return new ArchiveController(api, prefs, controllerName);
  }
}
