/*
 * Binds the nearest-station bottom sheet layout, whose root is a ConstraintLayout, and exposes
 * seven child views as final fields for callers to fill and wire up. Either inflate overload
 * inflates the layout, optionally attaches it to a parent, and then calls bind. bind can also be
 * used directly on a view inflated elsewhere. It looks up every child by id in a fixed order and
 * builds the binding only when all seven are present; otherwise it throws, naming the first absent
 * one. getRoot returns the same view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class NearestStationBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final MaterialButton locationButton;
    public final MaterialButton stationDetailButton;
    /**
     * Typed as RoundedConstraintLayout, so the view with the container id must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    public final RoundedConstraintLayout container;
    public final LinearLayout buttonsContainer;
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView districtText;
    public final AppCompatTextView fullAddressText;

    private NearestStationBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull MaterialButton locationButton,
                                             @NonNull MaterialButton stationDetailButton,
                                             @NonNull RoundedConstraintLayout container,
                                             @NonNull LinearLayout buttonsContainer,
                                             @NonNull AppCompatImageButton closeButton,
                                             @NonNull AppCompatTextView districtText,
                                             @NonNull AppCompatTextView fullAddressText) {
        this.rootLayout = rootLayout;
        this.locationButton = locationButton;
        this.stationDetailButton = stationDetailButton;
        this.container = container;
        this.buttonsContainer = buttonsContainer;
        this.closeButton = closeButton;
        this.districtText = districtText;
        this.fullAddressText = fullAddressText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Makes seven sequential lookups: the two buttons, the container, the buttons container, the
     * close button, then the district and full-address texts. Each step reassigns id before its
     * lookup, so a failure leaves the failing id in place for the message.
     */
    public static NearestStationBottomSheetBinding bind(View view) {
        int id;

        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.btn_location;
            MaterialButton locationButton = ViewBindings.findChildViewById(view, id);
            if (locationButton == null) {
                break missingId;
            }

            id = R.id.btn_station_detail;
            MaterialButton stationDetailButton = ViewBindings.findChildViewById(view, id);
            if (stationDetailButton == null) {
                break missingId;
            }

            id = R.id.container;
            RoundedConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_buttons;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(view, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_district;
            AppCompatTextView districtText = ViewBindings.findChildViewById(view, id);
            if (districtText == null) {
                break missingId;
            }

            id = R.id.tv_full_address;
            AppCompatTextView fullAddressText = ViewBindings.findChildViewById(view, id);
            if (fullAddressText == null) {
                break missingId;
            }

            return new NearestStationBottomSheetBinding((ConstraintLayout) view, locationButton, stationDetailButton,
                    container, buttonsContainer, closeButton, districtText, fullAddressText);
        }
        // Worked case: if only the close button is absent, the first four lookups succeed and id
        // is set to R.id.iv_close. That lookup returns null, and the exception message ends with
        // that id's entry name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static NearestStationBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Supplies a null parent and false, so the returned sheet view has no parent and this
        // overload never reaches addView.
        return inflate(layoutInflater, null, false);
    }

    public static NearestStationBottomSheetBinding inflate(LayoutInflater layoutInflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {

        // Attachment is left to addView below, which is why false is passed here regardless of
        // attachToParent.
        View view = layoutInflater.inflate(R.layout.fragment_nearest_station_bottom_sheet, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
