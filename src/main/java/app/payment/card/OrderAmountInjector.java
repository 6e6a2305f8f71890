/*
 * Static setters, each assigning one field of an OrderAmountActivity: the MasterPassManager or the
 * SharedPreferences. A null instance throws NullPointerException.
 */
package app.payment.card;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.payment.orderamount.OrderAmountActivity;

import com.norsavio.mobilx.utils.MasterPassManager;

abstract public class OrderAmountInjector {

    public static void setSession(OrderAmountActivity instance, MasterPassManager session) {
        instance.masterPassHandler = session;
    }

    public static void setPreferences(OrderAmountActivity instance, SharedPreferences p) {
        instance.prefs = p;
    }

}
