/*
 * Builds MasterPassServices from a Context and the phone number kept under
 * SEL_COMPANY_PHONE_NUMBER in the given session preferences. It also builds a MasterPassManager
 * from those services, an ApiService, a Context and preferences.
 */
package app.di.contracts;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiService;
import cardtek.masterpass.MasterPassServices;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.MasterPassManager;

public final class ServicesModule {
   public final MasterPassServices provideMasterPassServices(Context context, SharedPreferences sessionPrefs) {
      // When the key is absent, the default empty string is read, and it still goes through
      // prefixCountryCode.
      String msisdn = sessionPrefs.getString("SEL_COMPANY_PHONE_NUMBER", "");
      String logMessage = "provideMasterPassServices msisdn: " + msisdn;
      String formatPhone;
      if (msisdn != null) {
         formatPhone = AppExtensionsKt.prefixCountryCode(msisdn);
      } else {
         formatPhone = null;
      }

      return new MasterPassServices(context, formatPhone);
   }

   public final MasterPassManager createUtils(Context context, ApiService appApi, MasterPassServices masterPassServices, SharedPreferences prefs) {
      return new MasterPassManager(context, appApi, masterPassServices, prefs);
   }
}
