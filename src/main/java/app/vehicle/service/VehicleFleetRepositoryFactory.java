/*
 * Builds VehicleFleetRepository instances for Dagger. Each call to get() reads one value from each
 * of the three providers and constructs a new repository, so this factory shares no instance
 * between calls. create only wraps the providers, and newController is the plain constructor call,
 * usable without providers.
 */
package app.vehicle.service;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleFleetRepositoryFactory implements Factory<VehicleFleetRepository> {
   private final Provider<String> controllerNameProvider;
   private final Provider<ApiService> apiServiceProvider;
   private final Provider<SharedPreferences> sharedPreferencesProvider;

   public VehicleFleetRepositoryFactory(Provider<ApiService> apiServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> controllerNameProvider) {
      this.apiServiceProvider = apiServiceProvider;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.controllerNameProvider = controllerNameProvider;
   }

   public static VehicleFleetRepositoryFactory create(Provider<ApiService> apiServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<String> controllerNameProvider) {
      return new VehicleFleetRepositoryFactory(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider);
   }

   public static VehicleFleetRepository newController(ApiService api, SharedPreferences preferences, String controllerName) {
      return new VehicleFleetRepository(api, preferences, controllerName);
   }

   @Override
   public VehicleFleetRepository get() {
      // The providers are read in the order api, preferences, controller name, matching the
      // repository constructor's parameter order.
      return newController((ApiService)this.apiServiceProvider.get(), (SharedPreferences)this.sharedPreferencesProvider.get(), (String)this.controllerNameProvider.get());
   }
}
