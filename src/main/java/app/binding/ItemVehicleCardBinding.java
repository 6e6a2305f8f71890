/*
 * Binds the item_vehicle_card layout, a ConstraintLayout row with a check icon and three text
 * views. Only the three-argument inflate exists, and it hands the detached tree to bind. bind
 * resolves the children in order and throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class ItemVehicleCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final MaterialTextView cardName;

    /**
     * Holds the same object as rootView, because bind assigns the cast root rather than looking up
     * a child.
     */
    @NonNull
    public final ConstraintLayout containerSearchItem;

    @NonNull
    public final MaterialTextView limitAmount;

    @NonNull
    public final MaterialTextView listItem;

    /**
     * The second parameter is stored in containerSearchItem; bind passes the root itself for it.
     */
    private ItemVehicleCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView checkIcon,
            @NonNull MaterialTextView cardName, @NonNull MaterialTextView limitAmount,
            @NonNull MaterialTextView listItem) {
        this.rootView = rootView;
        this.containerSearchItem = itemLayout;
        this.checkIcon = checkIcon;
        this.cardName = cardName;
        this.limitAmount = limitAmount;
        this.listItem = listItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVehicleCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root without attaching it;
        // attaching follows only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_vehicle_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVehicleCardBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // Assigned before any lookup and without a null check; a root that is not a
            // ConstraintLayout throws ClassCastException here, before any id is examined.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.iv_check_icon;
            AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            MaterialTextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.tv_limit_amount;
            MaterialTextView limitAmount = ViewBindings.findChildViewById(rootView, id);
            if (limitAmount == null) {
                break missingId;
            }

            id = R.id.tv_list_item;
            MaterialTextView listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            // rootView and itemLayout are the same reference, so getRoot() and containerSearchItem
            // return the same view.
            return new ItemVehicleCardBinding((ConstraintLayout) rootView, itemLayout, checkIcon,
                    cardName, limitAmount, listItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
