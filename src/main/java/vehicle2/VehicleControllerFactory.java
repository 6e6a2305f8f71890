/*
 * Dagger factory that builds a new VehicleController on every get() call from three raw providers:
 * the API client, the shared preferences and the controller name.
 */
package vehicle2;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleControllerFactory implements Factory {
   private final Provider apiProvider;
   private final Provider prefsProvider;
   private final Provider controllerNameProvider;

   public VehicleControllerFactory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.controllerNameProvider = controllerNameProvider;
   }

   /**
    * Static entry point; it only stores the providers, so none of them is read until get().
    */
   public static VehicleControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
      return new VehicleControllerFactory(apiProvider, prefsProvider, controllerNameProvider);
   }

   public static VehicleController createController(ApiService api, SharedPreferences prefs, String controllerName) {
      return new VehicleController(api, prefs, controllerName);
   }

   /**
    * Reads each provider afresh and casts its value; a provider that yields the wrong type fails
    * here with ClassCastException.
    */
   @Override
   public VehicleController get() {
      return createController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
   }
}
