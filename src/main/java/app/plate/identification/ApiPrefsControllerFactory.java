package app.plate.identification;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Each get() builds a new ApiPrefsController from the current values of the three providers.
 */
public final class ApiPrefsControllerFactory implements d_2 {

   private final a_2 apiProvider;
   private final a_2 nameProvider;
   private final a_2 prefsProvider;

   /**
    * Parameter order is api, prefs, name, the same order as the controller constructor, even
    * though the fields are declared in a different order.
    */
   public ApiPrefsControllerFactory(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.nameProvider = nameProvider;
   }

   public static ApiPrefsControllerFactory create(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
      return new ApiPrefsControllerFactory(apiProvider, prefsProvider, nameProvider);
   }

   public static ApiPrefsController createController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
      return new ApiPrefsController(api, sharedPreferences, controllerName);
   }

   @Override
   public ApiPrefsController get() {
      // Each value is cast. A provider that yields another type fails here with
      // ClassCastException.
      return createController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.nameProvider.get());
   }
}
