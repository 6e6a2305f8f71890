/*
 * Sets the prefs field of a CompanyRegisterFragment to the given SharedPreferences and touches
 * nothing else on the fragment.
 */
package app.company;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.company.register.CompanyRegisterFragment;

public abstract class CompanyRegisterMembersInjector {
    public static void injectPreferences(CompanyRegisterFragment instance, SharedPreferences preferences) {
        instance.prefs = preferences;
    }
}
