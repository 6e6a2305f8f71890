/*
 * Member-injection helper that assigns a SharedPreferences instance directly to a
 * PeriodInvoiceListActivity's prefs field.
 */
package app.invoice;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.periodinvoices.PeriodInvoiceListActivity;

public abstract class PeriodInvoiceListInjector {
    public static void injectPreferences(PeriodInvoiceListActivity periodInvoiceListActivity, SharedPreferences sharedPreferences) {
        periodInvoiceListActivity.prefs = sharedPreferences;
    }
}
