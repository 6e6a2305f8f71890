/*
 * Sets the SharedPreferences directly into the given TransactionListFragment's prefs field.
 */
package transaction2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.transaction.TransactionListFragment;

public abstract class TransactionListFragmentInjector {
    public static void injectPreferences(TransactionListFragment instance, SharedPreferences preferences) {
        instance.prefs = preferences;
    }
}
