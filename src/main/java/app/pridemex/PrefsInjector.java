/*
 * Assigns shared preferences straight into a PrideMexFragment's prefs field, overwriting any
 * earlier value.
 */
package app.pridemex;

import android.content.SharedPreferences;

public abstract class PrefsInjector {
    public static void injectPreferences(final PrideMexFragment instance,
                                         final SharedPreferences prefs) {
        instance.prefs = prefs;
    }
}
