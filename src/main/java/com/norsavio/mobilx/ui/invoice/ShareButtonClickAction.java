/*
 * Toggles selection mode from the header share icon. The icon's selected flag is the mode itself,
 * and view holders read it to choose between the checkbox and the arrow.
 */
package com.norsavio.mobilx.ui.invoice;

import android.view.View;

import app.binding.InvoiceListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShareButtonClickAction extends Lambda implements Function0 {
    final InvoiceListBinding binding;
    final InvoiceListActivity activity;

    public ShareButtonClickAction(InvoiceListBinding binding, InvoiceListActivity activity) {
        super(0);
        this.binding = binding;
        this.activity = activity;
    }

    public final void perform() {
        View ivShare = this.binding.ivShare;
        ivShare.setSelected(!ivShare.isSelected());
        // setSelectionMode clears all item selections on every toggle, in both directions.
        this.activity.setSelectionMode(this.binding.ivShare.isSelected());
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
