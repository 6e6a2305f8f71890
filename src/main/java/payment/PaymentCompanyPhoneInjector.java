/*
 * Writes the preferences straight into the activity's field; a later call overwrites the earlier
 * value.
 */
package payment;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.payment.phone.PaymentCompanyPhoneActivity;

public abstract class PaymentCompanyPhoneInjector {
   public static void injectPreferences(PaymentCompanyPhoneActivity activity, SharedPreferences preferences) {
      activity.preferences = preferences;
   }
}
