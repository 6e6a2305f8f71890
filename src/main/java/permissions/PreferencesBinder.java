/*
 * Gives an AppPermissionsActivity its SharedPreferences by assigning the activity's prefs field
 * directly.
 */
package permissions;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.apppermissions.AppPermissionsActivity;

public abstract class PreferencesBinder {

    public static void bindPreferences(AppPermissionsActivity activity, SharedPreferences prefs) {
        activity.prefs = prefs;
    }

}
