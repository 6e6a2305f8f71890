package app.deleteaccount;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

/**
 * View model of the delete-account screen; the screen uses only the base loading and error state.
 */
public final class DeleteAccountViewModel extends BaseViewModel {
   public DeleteAccountViewModel(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
   }
}
