/*
 * Forwards a tap anywhere on an invoice row to the row's detail arrow, so a row opens details
 * under the same visibility rule as the arrow.
 */
package com.norsavio.mobilx.ui.invoice;

import app.binding.InvoiceItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InvoiceRowClickAction extends Lambda implements Function0 {
    final InvoiceItemBinding binding;

    public InvoiceRowClickAction(InvoiceItemBinding binding) {
        super(0);
        this.binding = binding;
    }

    public final void perform() {
        // performClick calls the arrow's listener even when the arrow is GONE, which leaves the
        // visibility check to InvoiceDetailClickAction.
        this.binding.ivNext.performClick();
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
