/*
 * Holds two plain provider methods: one returns the Application's own application Context, the
 * other returns whatever MobileUtils.Companion.getSessionPrefs gives for a Context.
 */
package app.di.contracts;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.norsavio.mobilx.utils.MobileUtils;

public final class ContextModule {
   public final Context provideContext(Application application) {
      Context applicationContext = application.getApplicationContext();
      return applicationContext;
   }

   public final SharedPreferences provideSharedPreferences(Context context) {
      return MobileUtils.Companion.getSessionPrefs(context);
   }
}
