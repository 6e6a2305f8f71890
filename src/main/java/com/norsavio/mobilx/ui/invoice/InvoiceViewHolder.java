/*
 * Binds one invoice to a list row: its number, date and formatted total, a selection checkbox tied
 * to the invoice's selected flag, and taps that lead to the detail dialog. Whether the checkbox or
 * the arrow is shown follows the header ivShare's selected flag, which is read in a task posted to
 * the row's view.
 */
package com.norsavio.mobilx.ui.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseListAdapter;

import com.norsavio.mobilx.model.GetInvoicesResponse;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import app.binding.InvoiceItemBinding;
import app.binding.InvoiceListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder<GetInvoicesResponse> {
    final InvoiceItemBinding binding;
    final InvoiceListActivity activity;
    final InvoiceListBinding listBinding;

    InvoiceViewHolder(InvoiceItemBinding binding, InvoiceListActivity activity, InvoiceListBinding listBinding, ConstraintLayout root) {
        super(root);
        this.binding = binding;
        this.activity = activity;
        this.listBinding = listBinding;

    }

    @Override
    public void bindItem(GetInvoicesResponse data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        InvoiceItemBinding v = this.binding;
        InvoiceListActivity activity = this.activity;
        InvoiceListBinding listBinding = this.listBinding;
        // Bind texts
        v.billNoDescText.setText(data.getInvoiceNo());
        v.dateDescText.setText(AppExtensionsKt.toSlashDate(data.getInvoiceDate()));
        v.invoiceTotalText.setText(AppExtensionsKt.formatPrice(activity, data.getInvoiceTotal()));
        // Seçim checkbox
        v.invoiceCheckBox.setOnCheckedChangeListener(null);
        v.invoiceCheckBox.setChecked(data.isSelected());
        // Each toggle updates the invoice, then has the activity refresh the select-all label and
        // the share button: checking passes true, which tests whether all items are selected, and
        // unchecking passes false, which tests whether any item is.
        v.invoiceCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            data.setSelected(isChecked);
            activity.updateSelectAllState(v.invoiceCheckBox.isChecked());
        });
        // Detay ok
        AppCompatImageButton ivNext = v.ivNext;
        Intrinsics.checkNotNullExpressionValue(ivNext, "ivNext");
        // These listeners are replaced on every bind, so they always refer to the invoice
        // currently bound to this row.
        AppExtensionsKt.setOnClick(ivNext, new InvoiceDetailClickAction(v, data, activity));
        // Satıra tıklayınca detaya git
        View root = this.itemView;
        Intrinsics.checkNotNullExpressionValue(root, "itemView");
        AppExtensionsKt.setOnClick(root, new InvoiceRowClickAction(v));
        // Başlangıç görünürlükleri item ekranı açıldığında koru
        v.getRoot().post(() -> {
            if (listBinding.ivShare.isSelected()) {
                v.invoiceCheckBox.setVisibility(View.VISIBLE);
                v.ivNext.setVisibility(View.GONE);
            } else {
                v.invoiceCheckBox.setVisibility(View.GONE);
                v.ivNext.setVisibility(View.VISIBLE);
            }
        });

    }
}
