/*
 * View model that keeps the ApiService it is built with. The constructor hands api, prefs and
 * controllerName to BaseViewModel and null-checks them only after that call.
 */
package app.vehicle.ui;

import android.content.SharedPreferences;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

public final class VehicleController extends BaseViewModel {
   private final ApiService api;

   public VehicleController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      Intrinsics.checkNotNullParameter(controllerName, "controllerName");
      this.api = api;
   }
}
