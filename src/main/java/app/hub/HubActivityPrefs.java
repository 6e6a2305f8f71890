/*
 * Injection helper that writes the given SharedPreferences into a HubActivity's preferences field
 * and keeps no state.
 */
package app.hub;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.hub.HubActivity;

public abstract class HubActivityPrefs {

    public static void setPreferences(HubActivity injectedInstance, SharedPreferences preferences) {
        injectedInstance.preferences = preferences;
    }
}
