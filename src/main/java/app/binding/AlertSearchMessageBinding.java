/*
 * Wraps an inflated alert layout whose root is a material card, and exposes its station-selection
 * button and text as final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up each child by
 * id in a fixed order and either builds the binding or throws. The constructor is private, so
 * every instance comes from bind with all of its views non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class AlertSearchMessageBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the very view given to bind, cast to a card, so the binding holds
     * the same reference rather than a copy.
     */
    private final MaterialCardView rootCard;

    public final MaterialButton selectStationButton;
    public final MaterialTextView selectStationText;

    private AlertSearchMessageBinding(@NonNull MaterialCardView rootCard,
                                      @NonNull MaterialButton selectStationButton,
                                      @NonNull MaterialTextView selectStationText) {
        this.rootCard = rootCard;
        this.selectStationButton = selectStationButton;
        this.selectStationText = selectStationText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    /**
     * Looks up the button first, then the text, among the descendants of view. The first absent
     * one stops the search, so a layout missing both reports only the button. The root is cast to
     * MaterialCardView, which throws ClassCastException if the layout root is some other type.
     */
    public static AlertSearchMessageBinding bind(View view) {
        int id;

        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.btn_select_station;
            MaterialButton selectStationButton = ViewBindings.findChildViewById(view, id);
            if (selectStationButton == null) {
                break missingId;
            }

            id = R.id.tv_select_station;
            MaterialTextView selectStationText = ViewBindings.findChildViewById(view, id);
            if (selectStationText == null) {
                break missingId;
            }

            return new AlertSearchMessageBinding((MaterialCardView) view, selectStationButton, selectStationText);
        }
        // id still holds the last id tried, so the message names exactly the view that was not
        // found, as a resource name of the form package:id/entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AlertSearchMessageBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view comes back detached.
        return inflate(layoutInflater, null, false);
    }

    public static AlertSearchMessageBinding inflate(LayoutInflater layoutInflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {

        // Passing parent with false lets the inflater use parent for the root's layout params
        // without attaching it. Attaching happens explicitly below, which requires parent to be
        // non-null whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.layout_alert_search_message, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
