package app.plate.identification;

import android.content.SharedPreferences;

import app.api.ApiService;

import rh.n_2;

import ui.base.BaseViewModel;

/**
 * Keeps its own reference to the ApiService. All three constructor arguments are also passed on to
 * BaseViewModel.
 */
public final class ApiPrefsController extends BaseViewModel {

   private final ApiService api;

   public ApiPrefsController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      n_2.g(api, "api");
      n_2.g(prefs, "prefs");
      n_2.g(controllerName, "controllerName");
      this.api = api;
   }
}
