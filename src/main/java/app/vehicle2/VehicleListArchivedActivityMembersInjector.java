/*
 * Stores the given SharedPreferences in a VehicleListArchivedActivity's prefs field; no other
 * field of the activity is set.
 */
package app.vehicle2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.vehicle.list.archived.VehicleListArchivedActivity;

public abstract class VehicleListArchivedActivityMembersInjector {
    public static void injectPreferences(VehicleListArchivedActivity instance, SharedPreferences preferences) {
        instance.prefs = preferences;
    }
}
