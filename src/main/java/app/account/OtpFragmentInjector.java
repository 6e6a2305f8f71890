/*
 * Stores the given SharedPreferences in an OtpVerificationFragment's prefs field, touching no
 * other field.
 */
package app.account;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationFragment;

public abstract class OtpFragmentInjector {
   public static void injectPreferences(OtpVerificationFragment instance, SharedPreferences preferences) {
      instance.prefs = preferences;
   }
}
