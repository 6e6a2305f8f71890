package app.login;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Each get() builds a new LoginController from the current values of the three providers.
 */
public final class LoginControllerFactory implements d_2 {

   private final a_2 apiProvider;
   private final a_2 nameProvider;
   private final a_2 prefsProvider;

   /**
    * Parameter order is api, prefs, name, matching the LoginController constructor. The field
    * declaration order differs.
    */
   public LoginControllerFactory(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.nameProvider = nameProvider;
   }

   public static LoginControllerFactory create(a_2 apiProvider, a_2 prefsProvider, a_2 nameProvider) {
      return new LoginControllerFactory(apiProvider, prefsProvider, nameProvider);
   }

   public static LoginController createController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
      return new LoginController(api, sharedPreferences, controllerName);
   }

   @Override
   public LoginController get() {
      // Each value is cast. A provider yielding another type fails here with ClassCastException.
      return createController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.nameProvider.get());
   }
}
