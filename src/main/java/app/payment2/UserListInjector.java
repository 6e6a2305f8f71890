/*
 * Assigns the given SharedPreferences to a UserListActivity's prefs field. A null instance throws
 * NullPointerException.
 */
package app.payment2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.vehicle.register.user.UserListActivity;

abstract public class UserListInjector {

    public static void setPreferences(UserListActivity instance, SharedPreferences p) {
        instance.prefs = p;
    }

}
