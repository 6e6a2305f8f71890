/*
 * Writes the given shared preferences straight into the fragment's prefs field.
 */
package plate;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.plate.selection.PlateSelectionFragment;

public abstract class PlateSelectionInjector {
    public static void injectPrefs(PlateSelectionFragment fragment, SharedPreferences prefs) {
        fragment.prefs = prefs;
    }
}
