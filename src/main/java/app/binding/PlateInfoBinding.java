/*
 * Wraps an already inflated view whose root is a CardView, exposing two images and two text views.
 * Only bind is provided; it resolves iv_icon, iv_left_icon, tv_plate and tv_plate_no in that order
 * and throws naming the first one absent. FragmentVehicleRegisterSummaryBinding calls it on its
 * layout_plate_info include, so a failure here also surfaces through that bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

/** Card layout displaying plate information. */
public final class PlateInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; for the summary screen's include, this is the view found under
     * layout_plate_info.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final MaterialTextView plate;

    @NonNull
    public final MaterialTextView plateNumber;

    private PlateInfoBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView leftIcon, @NonNull MaterialTextView plate,
            @NonNull MaterialTextView plateNumber) {
        this.rootView = rootView;
        this.icon = icon;
        this.leftIcon = leftIcon;
        this.plate = plate;
        this.plateNumber = plateNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlateInfoBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // When more than one id is missing, only the first in lookup order is named.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_left_icon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.tv_plate;
            MaterialTextView plate = ViewBindings.findChildViewById(rootView, id);
            if (plate == null) {
                break missingId;
            }

            id = R.id.tv_plate_no;
            MaterialTextView plateNumber = ViewBindings.findChildViewById(rootView, id);
            if (plateNumber == null) {
                break missingId;
            }

            // The root must be a CardView, otherwise this cast throws ClassCastException after all
            // four children have been found.
            return new PlateInfoBinding((CardView) rootView, icon, leftIcon, plate, plateNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
