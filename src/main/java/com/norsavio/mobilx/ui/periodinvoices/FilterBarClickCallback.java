/*
 * Makes a tap anywhere on the filter bar act as a tap on its filter button, so both open the same
 * period sheet; invoke runs onClick and returns Unit.
 */
package com.norsavio.mobilx.ui.periodinvoices;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.binding.PeriodInvoiceListBinding;

final class FilterBarClickCallback extends Lambda implements Function0 {
    final PeriodInvoiceListBinding binding;

    FilterBarClickCallback(PeriodInvoiceListBinding binding) {
        super(0);
        this.binding = binding;
    }

    public final void onClick() {
        binding.layoutFilter.ibFilter.performClick();
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
