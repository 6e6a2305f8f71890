/*
 * Opens the transaction dialog for one invoice, passing its number, date, total and PDF payload,
 * but only while the row's detail arrow is visible.
 */
package com.norsavio.mobilx.ui.invoice;

import android.view.View;

import com.norsavio.mobilx.model.GetInvoicesResponse;

import app.binding.InvoiceItemBinding;

import app.invoice2.InvoiceTransactionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InvoiceDetailClickAction extends Lambda implements Function0 {
    final InvoiceItemBinding binding;
    final GetInvoicesResponse invoice;
    final InvoiceListActivity activity;

    public InvoiceDetailClickAction(InvoiceItemBinding binding, GetInvoicesResponse invoice, InvoiceListActivity activity) {
        super(0);
        this.binding = binding;
        this.invoice = invoice;
        this.activity = activity;
    }

    public final void perform() {
        View ivNext = this.binding.ivNext;
        Intrinsics.checkNotNullExpressionValue(ivNext, "ivNext");
        // Zero is View.VISIBLE, and the view holder shows the arrow only outside selection mode.
        // Row taps also reach this method through performClick on the arrow, even while the arrow
        // is hidden, so this check is what blocks details during selection.
        if (!(ivNext.getVisibility() == 0)) return;
        InvoiceTransactionFragment.Factory factory = InvoiceTransactionFragment.Companion;
        // The factory's tag is given to show, so the fragment manager registers the dialog under
        // that tag.
        factory.newInstance(
                this.invoice.getInvoiceNo(),
                this.invoice.getInvoiceDate(),
                this.invoice.getInvoiceTotal(),
                this.invoice.getPdfFile()
        ).show(this.activity.getSupportFragmentManager(), factory.getTag());
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
