/*
 * Click handler for an FAQ question. It flips the item's selected flag and has the activity's
 * adapter rebind every row, so FaqViewHolder.bindFaq redraws the item expanded or collapsed.
 */
package com.norsavio.mobilx.ui.faq;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.model.GetFaqResponse;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FAQActivity$FaqAdapter$FaqViewHolder$ToggleAnswerCallback extends Lambda implements Function0 {
    final GetFaqResponse response;
    final FAQActivity activity;

    FAQActivity$FaqAdapter$FaqViewHolder$ToggleAnswerCallback(GetFaqResponse response, FAQActivity activity) {
        super(0);
        this.response = response;
        this.activity = activity;
    }

    public final void toggleExpanded() {
        // The flag is kept on the model, so the expanded state survives view recycling.
        this.response.setSelected(!this.response.isSelected());
        RecyclerView.Adapter listAdapter = FAQActivity.getAdapter(this.activity);
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
        }

        // Refreshes the whole list rather than one row, because this callback holds no position.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public Object invoke() {
        toggleExpanded();
        return Unit.INSTANCE;
    }
}
