/*
 * Builds VehicleController instances for Dagger. Each call to get() reads one value from each of
 * the three providers and constructs a new controller, so this factory shares no instance between
 * calls. create only wraps the providers, and newController is the plain constructor call.
 */
package app.vehicle.ui;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleControllerFactory implements Factory<VehicleController> {
   private final Provider<String> controllerNameProvider;
   private final Provider<ApiService> apiServiceProvider;
   private final Provider<SharedPreferences> sharedPreferencesProvider;

   public VehicleControllerFactory(Provider<ApiService> apiServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> controllerNameProvider) {
      this.apiServiceProvider = apiServiceProvider;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.controllerNameProvider = controllerNameProvider;
   }

   public static VehicleControllerFactory create(Provider<ApiService> apiServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> controllerNameProvider) {
      return new VehicleControllerFactory(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider);
   }

   public static VehicleController newController(ApiService api, SharedPreferences preferences, String controllerName) {
      return new VehicleController(api, preferences, controllerName);
   }

   @Override
   public VehicleController get() {
      // The providers are read in the order api, preferences, controller name, matching the
      // controller constructor's parameter order.
      return newController((ApiService)this.apiServiceProvider.get(), (SharedPreferences)this.sharedPreferencesProvider.get(), (String)this.controllerNameProvider.get());
   }
}
