package stations;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.stationselection.SearchOnMapFragment;

/**
 * Abstract with only a static method, so it is used without creating an instance.
 */
public abstract class SearchOnMapPrefsInjector {

    /**
     * Injects the shared preferences into a {@link SearchOnMapFragment}.
     *
     * @param fragment
     *            An instance of SearchOnMapFragment.
     */
    public static void injectPrefs(SearchOnMapFragment fragment,
            SharedPreferences prefs) {
        // Assigns the field directly; a second call replaces the earlier prefs.
        fragment.preferences = prefs;
    }
}
