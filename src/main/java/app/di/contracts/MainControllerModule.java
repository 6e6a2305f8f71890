/*
 * Builds a new NotificationRepository on each call from the given Context, ApiService and
 * SharedPreferences, passed in that order.
 */
package app.di.contracts;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiService;
import app.ui.NotificationRepository;

public final class MainControllerModule {
   public final NotificationRepository createMainController(Context context, ApiService appApi, SharedPreferences prefs) {
      return new NotificationRepository(context, appApi, prefs);
   }
}
