/*
 * Wraps the item_clarification_text layout: a ConstraintLayout root with two MaterialTextViews, a
 * SwitchMaterial and a plain View. inflate builds the tree, and bind finds each child by ID,
 * throwing a NullPointerException that names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class ClarificationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * View with ID btn_special_discount; several field names here differ from their IDs, so match
     * by ID when changing the layout.
     */
    @NonNull
    public final MaterialTextView specialDiscountView;

    /**
     * View with ID switch_clarification.
     */
    @NonNull
    public final SwitchMaterial clarificationSwitch;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final View view1;

    /**
     * Parameter names follow the IDs and are stored under the differently named public fields.
     */
    private ClarificationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView btnSpecialDiscount, @NonNull SwitchMaterial switchClarification,
            @NonNull MaterialTextView tvTitle, @NonNull View view1) {
        this.rootView = rootView;
        this.specialDiscountView = btnSpecialDiscount;
        this.clarificationSwitch = switchClarification;
        this.tvTitle = tvTitle;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is added to parent by hand only if attachToParent is true, which then needs a
     * non-null parent; otherwise parent only informs the layout parameters.
     */
    @NonNull
    public static ClarificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_clarification_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order; id is updated before each one, so the code after the missingId
     * block reports exactly the view that was null.
     */
    @NonNull
    public static ClarificationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_special_discount;
            MaterialTextView btnSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
            if (btnSpecialDiscount == null) {
                break missingId;
            }

            id = R.id.switch_clarification;
            SwitchMaterial switchClarification = ViewBindings.findChildViewById(rootView, id);
            if (switchClarification == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            return new ClarificationItemBinding((ConstraintLayout) rootView, btnSpecialDiscount,
                    switchClarification, tvTitle, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
