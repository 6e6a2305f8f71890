/*
 * Binds the fragment_vehicle_register_summary layout: a NestedScrollView root holding two buttons,
 * two text views, a divider, a user RecyclerView and two included layouts. The inflate overloads
 * build the tree and pass it to bind. bind resolves each child in order and wraps each include in
 * its own binding class. It throws NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

/** Vehicle registration summary screen */
public final class FragmentVehicleRegisterSummaryBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton addNewUserButton;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialTextView userInformation;

    @NonNull
    public final MaterialTextView vehicleInformation;

    @NonNull
    public final MaterialDivider divider;

    /**
     * Sub-binding created by VehicleCardItemBinding.bind on the view found under layout_fuel_info.
     */
    @NonNull
    public final VehicleCardItemBinding fuelInfo;

    /**
     * Sub-binding for the include under layout_plate_info, built by PlateInfoBinding.bind, which
     * requires iv_icon, iv_left_icon, tv_plate and tv_plate_no inside it and a CardView as its
     * root.
     */
    @NonNull
    public final PlateInfoBinding plateInfo;

    @NonNull
    public final RecyclerView userList;

    /**
     * The arguments follow this order, which differs from bind's lookup order: divider is looked
     * up last but passed sixth.
     */
    private FragmentVehicleRegisterSummaryBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton addNewUserButton, @NonNull MaterialButton continueButton,
            @NonNull MaterialTextView userInformation,
            @NonNull MaterialTextView vehicleInformation,
            @NonNull MaterialDivider divider,
            @NonNull VehicleCardItemBinding fuelInfo, @NonNull PlateInfoBinding plateInfo,
            @NonNull RecyclerView userList) {
        this.rootView = rootView;
        this.addNewUserButton = addNewUserButton;
        this.continueButton = continueButton;
        this.userInformation = userInformation;
        this.vehicleInformation = vehicleInformation;
        this.divider = divider;
        this.fuelInfo = fuelInfo;
        this.plateInfo = plateInfo;
        this.userList = userList;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleRegisterSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleRegisterSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vehicle_register_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleRegisterSummaryBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // The ids are checked in alphabetical order, so a missing vds_divider is reported only
        // when all seven earlier views are present.
        missingId: {
            id = R.id.btn_add_new_user;
            MaterialButton addNewUserButton = ViewBindings.findChildViewById(rootView, id);
            if (addNewUserButton == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.et_user_information;
            MaterialTextView userInformation = ViewBindings.findChildViewById(rootView, id);
            if (userInformation == null) {
                break missingId;
            }

            id = R.id.et_vehicle_information;
            MaterialTextView vehicleInformation = ViewBindings.findChildViewById(rootView, id);
            if (vehicleInformation == null) {
                break missingId;
            }

            id = R.id.layout_fuel_info;
            // Found as a plain View; its contents are resolved by VehicleCardItemBinding.bind in
            // the next step, not by this method.
            View layoutFuelInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuelInfo == null) {
                break missingId;
            }
            VehicleCardItemBinding fuelInfo = VehicleCardItemBinding.bind(layoutFuelInfo);

            id = R.id.layout_plate_info;
            View layoutPlateInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlateInfo == null) {
                break missingId;
            }
            // If the include's root is present but lacks one of its four children,
            // PlateInfoBinding.bind throws its own NullPointerException naming that inner id, not
            // layout_plate_info.
            PlateInfoBinding plateInfo = PlateInfoBinding.bind(layoutPlateInfo);

            id = R.id.rv_user_list;
            RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }

            id = R.id.vds_divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast requires a NestedScrollView root; any other type throws ClassCastException
            // after all the lookups have succeeded.
            return new FragmentVehicleRegisterSummaryBinding((NestedScrollView) rootView,
                    addNewUserButton, continueButton, userInformation, vehicleInformation,
                    divider, fuelInfo,
                    plateInfo, userList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
