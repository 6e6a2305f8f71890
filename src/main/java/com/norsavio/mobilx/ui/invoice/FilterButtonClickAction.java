/*
 * Forwards a tap on the filter bar's root to its filter icon, so the whole bar opens the same
 * date-range dialog as the icon.
 */
package com.norsavio.mobilx.ui.invoice;

import app.binding.InvoiceListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FilterButtonClickAction extends Lambda implements Function0 {
    final InvoiceListBinding binding;

    public FilterButtonClickAction(InvoiceListBinding binding) {
        super(0);
        this.binding = binding;
    }

    public final void perform() {
        // performClick runs the icon's own listener, so any change to that listener also applies
        // to taps on the bar.
        this.binding.layoutFilter.ibFilter.performClick();
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
