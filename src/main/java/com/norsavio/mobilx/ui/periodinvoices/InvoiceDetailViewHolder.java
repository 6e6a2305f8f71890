/*
 * Fills one invoice row of the period list: bind receives each adapter item as Object, casts it
 * and passes it to bindItem, which writes the formatted plate, sale end time and total into the
 * row's views.
 */
package com.norsavio.mobilx.ui.periodinvoices;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.model.GetInvoiceDetailsResponse;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseListAdapter;

import app.binding.PeriodInvoiceItemBinding;

public final class InvoiceDetailViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder {
    final PeriodInvoiceItemBinding binding;
    final PeriodInvoiceListActivity activity;

    /**
     * layout is expected to be the root view of binding, as createItemHolder passes it; the
     * activity is kept only as the context for price formatting.
     */
    InvoiceDetailViewHolder(PeriodInvoiceItemBinding binding, PeriodInvoiceListActivity activity, ConstraintLayout layout) {
        super(layout);
        this.binding = binding;
        this.activity = activity;
    }

    public void bindItem(GetInvoiceDetailsResponse.GetInvoiceDetailItem data, int i) {
        Intrinsics.checkNotNullParameter(data, "data");
        binding.plateHeaderButton.setText(AppExtensionsKt.formatPlate(data.getLicensePlateNr()));
        binding.dateDescription.setText(AppExtensionsKt.formatDateTimeDotted(data.getSaleEnd()));
        binding.amountDescription.setText(AppExtensionsKt.formatPrice(activity, Double.valueOf(data.getTotal())));
    }

    @Override
    public void bind(Object o, int i) {
        bindItem((GetInvoiceDetailsResponse.GetInvoiceDetailItem) o, i);
    }
}
