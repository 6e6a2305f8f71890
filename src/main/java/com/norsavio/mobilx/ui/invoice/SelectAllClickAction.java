/*
 * Toggles selection of every invoice from the header's select-all text. The text's selected flag
 * is flipped and copied onto each item, and then the label, the share button and the rows are
 * refreshed.
 */
package com.norsavio.mobilx.ui.invoice;

import android.widget.TextView;

import ui.base.BaseListAdapter;

import com.norsavio.mobilx.model.GetInvoicesResponse;

import app.binding.InvoiceListBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SelectAllClickAction extends Lambda implements Function0 {
    final InvoiceListBinding binding;
    final InvoiceListActivity activity;

    public SelectAllClickAction(InvoiceListBinding binding, InvoiceListActivity activity) {
        super(0);
        this.binding = binding;
        this.activity = activity;
    }

    public final void perform() {
        TextView tvAllSelect = this.binding.tvAllSelect;
        // The TextView's selected flag holds the select-all state; for example, flipping false to
        // true selects every item.
        tvAllSelect.setSelected(!tvAllSelect.isSelected());
        BaseListAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }

        Iterator it = ((Iterable)adapter.getItems()).iterator();
        while (it.hasNext()) {
            ((GetInvoicesResponse) it.next()).setSelected(this.binding.tvAllSelect.isSelected());
        }



        // With true, every item is now selected, so the label becomes Deselect All and sharing is
        // enabled; an empty list also counts as all selected. With false, no item is selected, so
        // sharing is disabled and the label returns to Select All.
        this.activity.updateSelectAllState(this.binding.tvAllSelect.isSelected());
        BaseListAdapter adapter2 = this.activity.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter2 = null;
        }
        // Rebinding updates each row's checkbox. The view holder detaches its listener before
        // setting the checkbox, so this triggers no per-item callbacks.
        adapter2.notifyDataSetChanged();
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
