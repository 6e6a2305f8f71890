/*
 * Handles a pick from the FAQ category sheet. A chosen item becomes the activity's filter and its
 * name is shown. Null clears the filter and shows the "all" label in lowercase words. In both
 * cases onRecaptchaVerified then reloads the FAQs for the new category.
 */
package com.norsavio.mobilx.ui.faq;

import android.widget.TextView;

import app.binding.FaqBinding;

import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

final class FAQActivity$OpenFilterAction$FilterSelectedCallback extends Lambda implements Function1 {
    final FAQActivity activity;
    final FaqBinding binding;

    FAQActivity$OpenFilterAction$FilterSelectedCallback(FAQActivity activity, FaqBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    public final void onSelected(GenericSearchItem it) {
        // Null stands for no category, which means the full list.
        if (it != null) {
            FAQActivity.setSelectedFilter(this.activity, it);
            this.binding.layoutFilter.filterText.setText((CharSequence) it.getName());
        } else {
            FAQActivity.setSelectedFilter(this.activity, (GenericSearchItem) null);
            TextView filterText = this.binding.layoutFilter.filterText;
            String label = this.activity.getString(R.string.common_label_all);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.common_label_all)");
            filterText.setText(AppExtensionsKt.toLowerWords(label));
        }

        // The reload reads selectedFilter, so it must run after the filter is set above.
        this.activity.onRecaptchaVerified();
    }

    @Override
    public Object invoke(Object o) {
        onSelected((GenericSearchItem) o);
        return Unit.INSTANCE;
    }
}
