/*
 * Member-injection helpers that write dependencies straight into the fragment's fields, with one
 * static setter per field. Each setter assigns unconditionally, so passing null clears the field.
 */
package payment;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.payment.phone.PaymentAccountLinkFragment;

import com.norsavio.mobilx.utils.MasterPassManager;

public abstract class PaymentAccountLinkInjector {
   public static void injectUtils(PaymentAccountLinkFragment fragment, MasterPassManager masterPassHandler) {
      fragment.masterPassHandler = masterPassHandler;
   }

   public static void injectPreferences(PaymentAccountLinkFragment fragment, SharedPreferences prefs) {
      fragment.prefs = prefs;
   }
}
