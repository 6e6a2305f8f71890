/*
 * Member-injection helper that assigns a SharedPreferences instance straight to a
 * VehicleDetailActivity's prefs field.
 */
package vehicle;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.vehicle.detail.VehicleDetailActivity;

public abstract class VehicleDetailPrefsInjector {

    public static void injectPreferences(VehicleDetailActivity vehicleDetailActivity, SharedPreferences sharedPreferences) {
        vehicleDetailActivity.prefs = sharedPreferences;
    }
}
