package vehicle2;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Builds a new VehicleController on every get call from the three providers.
 */
public final class VehicleControllerFactory implements d_2 {
   private final a_2 apiProvider;
   private final a_2 prefsProvider;
   private final a_2 controllerNameProvider;

   public VehicleControllerFactory(a_2 apiProvider, a_2 prefsProvider, a_2 controllerNameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.controllerNameProvider = controllerNameProvider;
   }

   public static VehicleControllerFactory create(a_2 apiProvider, a_2 prefsProvider, a_2 controllerNameProvider) {
      return new VehicleControllerFactory(apiProvider, prefsProvider, controllerNameProvider);
   }

   /**
    * Lets callers build a controller directly from resolved values, without providers.
    */
   public static VehicleController createController(ApiService api, SharedPreferences prefs, String controllerName) {
      return new VehicleController(api, prefs, controllerName);
   }

   @Override
   public VehicleController get() {
      // Each provider is read again on every call, and the casts throw if a provider yields
      // another type.
      return createController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
   }
}
