/*
 * View model that passes the API service, preferences and name to BaseViewModel and keeps its own
 * reference to the API service. The shown code adds no other behaviour.
 */
package app.plate.identification;

import android.content.SharedPreferences;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

public final class ApiPrefsController extends BaseViewModel {

   private final ApiService api;

   public ApiPrefsController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      Intrinsics.checkNotNullParameter(controllerName, "controllerName");
      this.api = api;
   }
}
