/*
 * Writes the given SharedPreferences straight into a GasFragment's prefs field; the class keeps no
 * state.
 */
package fuel;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.gas.GasFragment;

public abstract class GasFragmentInjector {

    public static void injectPreferences(GasFragment gasFragment, SharedPreferences preferences) {
        gasFragment.prefs = preferences;
    }
}
