/*
 * Holds typed references to a ConstraintLayout root, an AppCompatImageView and two
 * AppCompatTextViews found under it by ID; there is no inflate, so callers must pass an already
 * inflated view to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class ContactItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPhone;

    private ContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Finds iv_icon, tv_name and tv_phone in that order; the first null exits the missingId block
     * with id left at that view's ID, which the NullPointerException reports by resource name. The
     * root must be a ConstraintLayout or the cast throws.
     */
    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            return new ContactItemBinding((ConstraintLayout) rootView, ivIcon, tvName, tvPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
