/*
 * Stores the given SharedPreferences in a VehicleInfoFragment's preferences field, touching no
 * other field.
 */
package app.vehicle;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.vehicle.register.info.VehicleInfoFragment;

public abstract class VehicleInfoInjector {
   public static void injectPreferences(VehicleInfoFragment instance, SharedPreferences preferences) {
      instance.preferences = preferences;
   }
}
