package com.norsavio.mobilx.ui.periodinvoices;

import fh.Unit;

import qh.Function0;

import rh.Lambda;

import app.binding.PeriodInvoiceListBinding;

final class PeriodInvoiceListActivity$c extends Lambda implements Function0 {
    final PeriodInvoiceListBinding binding;

    PeriodInvoiceListActivity$c(PeriodInvoiceListBinding binding) {
        super(0);
        this.binding = binding;
    }

    /**
     * Forwards the tap to the filter button, so its debounced listener alone opens the sheet.
     */
    public final void onClick() {
        binding.layoutFilter.ibFilter.performClick();
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
