/*
 * Assigns the given SharedPreferences straight to the prefs field of a VehicleDashboardActivity.
 */
package app.vehicle.service;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.vehicle.dashboard.VehicleDashboardActivity;

public abstract class VehicleDashboardInjector {
   public static void injectPreferences(VehicleDashboardActivity activity, SharedPreferences preferences) {
      activity.prefs = preferences;
   }
}
