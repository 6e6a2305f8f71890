/*
 * Assigns a caller-supplied SharedPreferences directly to the prefs field of a given
 * VehicleRegisterUserActivity, with no null check.
 */
package app.payment2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserActivity;

public abstract class VehicleRegisterUserActivityInjector {

    public static final void injectPreferences(VehicleRegisterUserActivity instance, SharedPreferences prefs) {
        instance.prefs = prefs;
    }
}
