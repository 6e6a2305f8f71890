/*
 * Dagger factory that builds a new LoginController on each get call. It draws the API service,
 * shared preferences and controller name from three providers.
 */
package app.login;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginControllerFactory implements Factory {

   private final Provider apiProvider;
   private final Provider nameProvider;
   private final Provider prefsProvider;

   public LoginControllerFactory(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.nameProvider = nameProvider;
   }

   public static LoginControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider nameProvider) {
      return new LoginControllerFactory(apiProvider, prefsProvider, nameProvider);
   }

   public static LoginController createController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
      return new LoginController(api, sharedPreferences, controllerName);
   }

   @Override
   public LoginController get() {
      // Each call reads all three providers afresh, in the constructor's order of api, prefs, then
      // name. A provider that yields the wrong type fails the cast with ClassCastException.
      return createController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.nameProvider.get());
   }
}
