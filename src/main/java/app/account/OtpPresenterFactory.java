/*
 * Builds AccountController instances from three injected providers: the API service,
 * SharedPreferences and the controller name. create() only stores the providers, and newInstance()
 * lets callers build a controller directly from values without any provider.
 */
package app.account;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OtpPresenterFactory implements Factory {
   private final Provider apiProvider;
   private final Provider prefsProvider;
   private final Provider controllerNameProvider;

   public OtpPresenterFactory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.controllerNameProvider = controllerNameProvider;
   }

   public static OtpPresenterFactory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
      return new OtpPresenterFactory(apiProvider, prefsProvider, controllerNameProvider);
   }

   public static AccountController newInstance(ApiService api, SharedPreferences prefs, String controllerName) {
      return new AccountController(api, prefs, controllerName);
   }

   @Override
   public AccountController get() {
      // Each call reads every provider anew and builds a new controller; a provider returning
      // another type makes its cast throw ClassCastException.
      return newInstance((ApiService)this.apiProvider.get(), (SharedPreferences)this.prefsProvider.get(), (String)this.controllerNameProvider.get());
   }
}
