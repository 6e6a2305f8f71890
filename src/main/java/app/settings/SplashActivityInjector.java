/*
 * Field injector that writes the given SharedPreferences straight into the splash activity's
 * preferences field, replacing any value already there.
 */
package app.settings;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.splash.SplashActivity;

public abstract class SplashActivityInjector  {

    public static void injectPreferences(SplashActivity splashActivity, SharedPreferences sharedPreferences) {
        splashActivity.preferences = sharedPreferences;
    }
}
