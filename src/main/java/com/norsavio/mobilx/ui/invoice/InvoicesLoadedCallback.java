/*
 * Handles the invoice list that the presenter's fetchInvoices delivers. It switches between the
 * empty state and the list, resets selection mode and puts the new items into the adapter. invoke
 * is the Function1 entry point: it casts its argument to a list and hands it to onInvoicesLoaded.
 */
package com.norsavio.mobilx.ui.invoice;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ui.base.BaseListAdapter;

import com.norsavio.mobilx.model.GetInvoicesResponse;

import app.binding.EmptyStateBinding;
import app.binding.InvoiceListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

final class InvoicesLoadedCallback extends Lambda implements Function1 {
    final InvoiceListBinding binding;
    final InvoiceListActivity activity;

    InvoicesLoadedCallback(InvoiceListBinding binding, InvoiceListActivity activity2) {
        super(1);
        this.binding = binding;
        this.activity = activity2;
    }

    public void onInvoicesLoaded(java.util.List<GetInvoicesResponse> response) {
        Intrinsics.checkNotNullParameter(response, "it");
        // This branch resets selection and empties the adapter before returning, so no items
        // from an earlier load remain.
        if (response.isEmpty()) {
            // Boş durum görünürlüğü

            EmptyStateBinding v = this.binding.emptyState;
            v.ivIcon.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.bg_icon_transaction_empty_state));
            TextView tvEmptyStateTitle = v.tvEmptyStateTitle;
            tvEmptyStateTitle.setText(this.activity.getString(R.string.Invoice_Label_EmptyMessage));

            tvEmptyStateTitle.setGravity(Gravity.CENTER);

            // The empty state shows only a centered title. Hiding ivShare and the share button
            // keeps selection mode from being entered while the list is empty.
            v.tvEmptyStateDesc.setVisibility(View.GONE);
            this.binding.emptyState.getRoot().setVisibility(View.VISIBLE);
            this.binding.btnInvoiceShare.setVisibility(View.GONE);
            this.binding.ivShare.setVisibility(View.GONE);
            // ivShare is unselected before setSelectionMode runs, because view holders read this
            // flag; rows bound afterwards then show arrows.
            this.binding.ivShare.setSelected(false);
            // Clears the selected flag of the items still in the adapter and returns the header
            // controls to their non-selection look.
            this.activity.setSelectionMode(false);
            BaseListAdapter emptyAdapter = this.activity.adapter;
            if (emptyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // Setting the empty list removes the rows left from an earlier load.
            emptyAdapter.setItems(response);
            return;
        }


        this.binding.emptyState.getRoot().setVisibility(View.GONE);

        // HEADER görünürlükleri

        this.binding.ivShare.setVisibility(View.VISIBLE);
        // Same order as in the empty branch: ivShare is unselected before selection mode is reset,
        // so new rows start with arrows rather than checkboxes.
        this.binding.ivShare.setSelected(false);

        this.activity.setSelectionMode(false);

        // Adapter listeyi doldur
        BaseListAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }
        // The reset above cleared only the previous items, so the new items keep whatever selected
        // value they arrive with.
        adapter.setItems(response);
    }

    public Object invoke(Object obj) {
        onInvoicesLoaded(  (List) obj);
        return Unit.INSTANCE;
    }
}
