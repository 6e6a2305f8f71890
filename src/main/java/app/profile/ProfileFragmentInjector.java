/*
 * Injection helpers that assign a MasterPassManager and a SharedPreferences into a
 * ProfileFragment's fields; each setter writes one field and keeps no state.
 */
package app.profile;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.profile.ProfileFragment;
import com.norsavio.mobilx.utils.MasterPassManager;

public abstract class ProfileFragmentInjector {

    public static void setUtils(ProfileFragment injectedInstance, MasterPassManager masterPassManager) {
        injectedInstance.masterPassHandler = masterPassManager;
    }

    public static void setPrefs(ProfileFragment obj, SharedPreferences prefs) {
        obj.prefs = prefs;
    }
}
