/*
 * Field injection for ContactUsActivity: it writes the given SharedPreferences directly into the
 * activity's prefs field.
 */
package contactus;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.contactus.ContactUsActivity;

public abstract class ContactUsActivityInjector {
    public static void injectPreferences(ContactUsActivity instance, SharedPreferences prefs) {
        instance.prefs = prefs;
    }
}
