/*
 * Static helper that gives a TransactionHistoryReportListActivity its SharedPreferences by
 * assigning the activity's preferences field directly.
 */
package calrinia;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.transaction.historyreportlist.TransactionHistoryReportListActivity;

public abstract class ReportListPreferences {

    public static void setPreferences(TransactionHistoryReportListActivity activity, SharedPreferences preferences) {
        activity.preferences = preferences;
    }

}
