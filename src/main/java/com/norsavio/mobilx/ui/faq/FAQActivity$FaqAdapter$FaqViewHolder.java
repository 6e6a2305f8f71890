/*
 * Binds one FAQ entry to a row: the question text, the HTML-rendered answer, and an expanded or
 * collapsed look chosen from the model's selected flag. Tapping the question runs
 * ToggleAnswerCallback, which flips that flag and refreshes the whole list, so control returns
 * here through bind.
 */
package com.norsavio.mobilx.ui.faq;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FaqItemBinding;

import com.norsavio.mobilx.model.GetFaqResponse;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

import ui.base.BaseListAdapter;

public final class FAQActivity$FaqAdapter$FaqViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder {
    final FaqItemBinding itemBinding;
    final FAQActivity activity;

    FAQActivity$FaqAdapter$FaqViewHolder(FaqItemBinding itemBinding, FAQActivity activity, ConstraintLayout root) {
        super(root);
        this.itemBinding = itemBinding;
        this.activity = activity;
    }

    public void bindFaq(GetFaqResponse data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.itemBinding.tvQuestion.setText((CharSequence) data.getQuestion());
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so markup in the answer is rendered instead
        // of shown as tags.
        this.itemBinding.tvAnswer.setText((CharSequence) HtmlCompat.fromHtml(data.getAnswer(), 0));
        this.itemBinding.layout.setSelected(data.isSelected());
        AppCompatTextView question = this.itemBinding.tvQuestion;
        Intrinsics.checkNotNullExpressionValue(question, "tvQuestion");
        // A new callback is attached on each bind, so a recycled row never toggles the item it
        // showed before.
        AppExtensionsKt.setOnClick(question, new FAQActivity$FaqAdapter$FaqViewHolder$ToggleAnswerCallback(data, this.activity));
        // A selected row shows blue text, an up arrow and the answer. Any other row shows black
        // text, a down arrow and a hidden answer.
        if (data.isSelected()) {
            question.setTextColor(ContextCompat.getColor(this.activity, R.color.dark_blue));
            question.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0);
            this.itemBinding.containerAnswer.setVisibility(View.VISIBLE);
        } else {
            question.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
            question.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            this.itemBinding.containerAnswer.setVisibility(View.GONE);
        }

    }

    @Override
    public void bind(Object item, int position) {
        bindFaq((GetFaqResponse) item, position);
    }
}
