/*
 * Holds typed references to a ConstraintLayout root and three MaterialTextViews found under it by
 * ID; bind is the only way to create one, and it either finds every view or throws.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView tvCardName;

    @NonNull
    public final MaterialTextView tvCardNumber;

    @NonNull
    public final MaterialTextView tvLimitAmount;

    private CardSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tvCardName,
            @NonNull MaterialTextView tvCardNumber, @NonNull MaterialTextView tvLimitAmount) {
        this.rootView = rootView;
        this.tvCardName = tvCardName;
        this.tvCardNumber = tvCardNumber;
        this.tvLimitAmount = tvLimitAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required view in turn; id is set before each lookup so that a break out of the
     * missingId block leaves it holding the ID that was not found, which becomes a resource name
     * in the NullPointerException message. A root that is not a ConstraintLayout makes the cast
     * throw ClassCastException.
     */
    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_card_name;
            MaterialTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_card_number;
            MaterialTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_limit_amount;
            MaterialTextView tvLimitAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitAmount == null) {
                break missingId;
            }

            return new CardSummaryBinding((ConstraintLayout) rootView, tvCardName, tvCardNumber,
                    tvLimitAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
