/*
 * Stores the given SharedPreferences in a CompanyUpdateActivity's sharedPreferences field,
 * touching no other field.
 */
package app.company2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.company.update.CompanyUpdateActivity;

public abstract class CompanyUpdateInjector {
   public static void injectPreferences(CompanyUpdateActivity instance, SharedPreferences preferences) {
      instance.sharedPreferences = preferences;
   }
}
