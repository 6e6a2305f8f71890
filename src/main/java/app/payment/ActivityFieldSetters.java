/*
 * Static helpers that write a given value straight into one MainActivity field each: the
 * notification repository or the shared preferences.
 */
package app.payment;

import android.content.SharedPreferences;

import app.ui.NotificationRepository;

import com.norsavio.mobilx.ui.main.MainActivity;

public abstract class ActivityFieldSetters {
   /**
    * Replaces whatever the field held before; a null activity throws NullPointerException.
    */
   public static void setSession(MainActivity activity, NotificationRepository repository) {
      activity.notificationHandler = repository;
   }

   public static void setPreferences(MainActivity activity, SharedPreferences preferences) {
      activity.prefs = preferences;
   }
}
