/*
 * Dagger factory that builds a new ApiPrefsController on every get call. It draws the API service,
 * shared preferences and controller name from three providers.
 */
package app.plate.identification;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiPrefsControllerFactory implements Factory {

   private final Provider apiProvider;
   private final Provider nameProvider;
   private final Provider prefsProvider;

   public ApiPrefsControllerFactory(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.nameProvider = nameProvider;
   }

   public static ApiPrefsControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
      return new ApiPrefsControllerFactory(apiProvider, prefsProvider, nameProvider);
   }

   public static ApiPrefsController createController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
      return new ApiPrefsController(api, sharedPreferences, controllerName);
   }

   @Override
   public ApiPrefsController get() {
      // Each call reads all three providers anew and passes their values in constructor order:
      // api, prefs, name. A provider that yields the wrong type fails the cast with
      // ClassCastException.
      return createController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.nameProvider.get());
   }
}
