package archive.vehicle;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.vehicle.list.status.VehicleListStatusFragment;

public abstract class VehicleListStatusFragmentInjector {

	/**
	 * Stores prefs as given in the fragment's prefs field, replacing any earlier value.
	 */
	public static void injectPrefs(VehicleListStatusFragment instance, SharedPreferences prefs) {
		instance.prefs = prefs;
	}
}
