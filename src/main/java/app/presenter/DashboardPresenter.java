package app.presenter;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

/**
 * View model of the driver dashboard; the screen uses only the base loading and error state.
 */
public final class DashboardPresenter extends BaseViewModel {
   public DashboardPresenter(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
   }
}
