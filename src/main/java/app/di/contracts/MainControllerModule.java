package app.di.contracts;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppApi;
import app.ui.NotificationRepository;

public final class MainControllerModule {
   /**
    * Builds a new repository on every call.
    */
   public final NotificationRepository createMainController(Context context, AppApi appApi, SharedPreferences prefs) {
      return new NotificationRepository(context, appApi, prefs);
   }
}
