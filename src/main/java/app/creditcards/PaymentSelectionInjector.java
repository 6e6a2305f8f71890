/*
 * Sets dependencies on a payment selection list fragment by assigning its fields directly.
 */
package app.creditcards;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.payment.selection.list.PaymentSelectionListFragment;

import com.norsavio.mobilx.utils.MasterPassManager;

// Field injection for the payment selection list.
public abstract class PaymentSelectionInjector
{
	/**
	 * Each method writes one field and nothing else, so they can run in either order, and a null
	 * argument is stored as null.
	 */
	public static void injectUtils(PaymentSelectionListFragment fragment, MasterPassManager handler)
	{
		fragment.masterPassHandler = handler;
	}

	public static void injectPreferences(PaymentSelectionListFragment fragment, SharedPreferences prefs)
	{
		fragment.prefs = prefs;
	}
}
