/*
 * Handles a period picked in the filter sheet: it shows the item's name in the filter bar, makes
 * the item's id the current invoicePeriodNr, stores the item's detail info and reloads the invoice
 * details for that period.
 */
package com.norsavio.mobilx.ui.periodinvoices;

import com.norsavio.mobilx.model.GenericSearchItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.PeriodInvoiceListBinding;

final class PeriodSelectedCallback extends Lambda implements Function1 {
    final PeriodInvoiceListBinding binding;
    final PeriodInvoiceListActivity activity;

    PeriodSelectedCallback(PeriodInvoiceListBinding binding, PeriodInvoiceListActivity activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }

    public final void onItemSelected(GenericSearchItem item) {
        // A null item, which the cast in invoke lets through, changes nothing.
        if (item != null) {
            binding.layoutFilter.dateRangeText.setText(item.getName());
            // The id was built with Integer.parseInt of the period number, so the stored number is
            // its plain decimal form; for example, id 5 becomes "5".
            PeriodInvoiceListActivity.access$setInvoicePeriodNr$p(activity, String.valueOf(item.getId()));
            String detailInfo = item.getDetailInfo();
            Intrinsics.checkNotNull(detailInfo);
            activity.setDetailInfo(detailInfo);
            String periodNr = PeriodInvoiceListActivity.access$getInvoicePeriodNr$p(activity);
            if (periodNr == null) {
                Intrinsics.throwUninitializedPropertyAccessException("invoicePeriodNr");
                periodNr = null;
            }
            PeriodInvoiceListActivity.access$fetchInvoiceDetails(activity, periodNr);
        }
    }

    @Override
    public Object invoke(Object o) {
        onItemSelected((GenericSearchItem) o);
        return Unit.INSTANCE;
    }
}
