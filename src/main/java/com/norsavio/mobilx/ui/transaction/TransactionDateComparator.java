/*
 * Compares TransactionsViewItem objects by transaction date with the arguments swapped. Kotlin's
 * compareValues ranks null below any date, so items without a date sort last.
 */
package com.norsavio.mobilx.ui.transaction;

import com.norsavio.mobilx.model.view.TransactionsViewItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders transactions newest first.
public final class TransactionDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast without a check, so a non-TransactionsViewItem element throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((TransactionsViewItem) obj2).getTransactionDate(), ((TransactionsViewItem) obj).getTransactionDate());
    }
}
