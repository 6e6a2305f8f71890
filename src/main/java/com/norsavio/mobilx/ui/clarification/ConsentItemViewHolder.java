/*
 * Binds one consent to a list row: its HTML short text as the title, a linked title that opens the
 * detail sheet, and a switch shown only when the consent asks for one. Switch changes are written
 * onto the consent and trigger the activity's button check.
 */
package com.norsavio.mobilx.ui.clarification;

import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseListAdapter;

import app.binding.ClarificationItemBinding;

import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DebouncedClickListener;

public final class ConsentItemViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder {

    final ClarificationItemBinding binding;
    final ClarificationListActivity activity;

    ConsentItemViewHolder(ClarificationItemBinding binding, ClarificationListActivity activity, ConstraintLayout itemView) {
        super(itemView);
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Records the new state on the consent, then rechecks the Agree button, so switching off a
     * required consent disables it at once.
     */
    private static final void onCheckedChanged(GetConsentResponse.ConsentItem data, ClarificationListActivity activity, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        data.setChecked(isChecked);
        activity.refreshAcceptButton();
    }

    public void bind(GetConsentResponse.ConsentItem data, int index) {
        Intrinsics.checkNotNullParameter(data, "data");
        ClarificationItemBinding itemBinding = this.binding;
        ClarificationListActivity activity = this.activity;
        itemBinding.tvTitle.setText(HtmlCompat.fromHtml(data.getShortText(), 0));
        if (Intrinsics.areEqual(ClarificationListActivity.getFrom(activity), "RegisterUser")) {
            // Index 1 is the second row, so only the second consent shows the banner; every other
            // row and every other flow hides it.
            itemBinding.specialDiscountView.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        } else {
            itemBinding.specialDiscountView.setVisibility(View.GONE);
        }

        itemBinding.clarificationSwitch.setVisibility(data.getVisibleSwitch() ? View.VISIBLE : View.GONE);
        // Clearing the listener first matters on recycled rows: setChecked fires the listener when
        // the state changes, and the old listener would write that state onto the consent this
        // holder showed before.
        itemBinding.clarificationSwitch.setOnCheckedChangeListener(null);
        itemBinding.clarificationSwitch.setChecked(data.isChecked());
        MaterialTextView titleView = itemBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
        AppExtensionsKt.linkify(titleView, new kotlin.Pair(data.getTitle(), new DebouncedClickListener(new ConsentDetailAction(data, activity))));
        // Attached last, so only toggles made after binding reach onCheckedChanged.
        itemBinding.clarificationSwitch.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(data, activity, button, isChecked));
    }

    @Override
    public void bindItem(Object o, int position) {
        bind((GetConsentResponse.ConsentItem) o, position);
    }
}
