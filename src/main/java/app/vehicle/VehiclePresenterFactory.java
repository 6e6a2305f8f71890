/*
 * Builds VehiclePresenter instances from three injected providers for the API service,
 * SharedPreferences and the controller name. create() only stores the providers, and newInstance()
 * builds a presenter straight from values.
 */
package app.vehicle;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehiclePresenterFactory implements Factory {
   private final Provider apiProvider;
   private final Provider prefsProvider;
   private final Provider controllerNameProvider;

   public VehiclePresenterFactory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.controllerNameProvider = controllerNameProvider;
   }

   public static VehiclePresenterFactory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
      return new VehiclePresenterFactory(apiProvider, prefsProvider, controllerNameProvider);
   }

   public static VehiclePresenter newInstance(ApiService api, SharedPreferences prefs, String controllerName) {
      return new VehiclePresenter(api, prefs, controllerName);
   }

   @Override
   public VehiclePresenter get() {
      // Each call reads all three providers again and returns a new presenter whose cached lists
      // start empty; a wrongly typed provider value makes its cast throw ClassCastException.
      return newInstance((ApiService)this.apiProvider.get(), (SharedPreferences)this.prefsProvider.get(), (String)this.controllerNameProvider.get());
   }
}
