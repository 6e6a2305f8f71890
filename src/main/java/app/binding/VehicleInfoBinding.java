/*
 * Gives typed access to the vehicle info form: a ScrollView root holding a title, a description, a
 * licence plate input and two included sections for fuel type selection and vehicle details.
 * inflate builds the layout detached and passes its root to bind. bind resolves five lookups in
 * order and wraps each include in its own binding class, so callers reach the inner views through
 * those fields. The first missing id ends the search with a NullPointerException naming it;
 * otherwise an immutable holder is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.CustomLabelInputLayout;

import tr.com.opet.otobilim.R;

public final class VehicleInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding built from the layout_fuel_type include, so its inner views are reached through
   * this field rather than looked up from the root.
   */
  @NonNull
  public final FuelTypeSelectionBinding layoutFuelType;

  @NonNull
  public final CustomLabelInputLayout layoutLicensePlate;

  /**
   * Nested binding for the layout_vehicle_info include, built the same way as layoutFuelType.
   */
  @NonNull
  public final VehicleInfoFormBinding layoutVehicleInfo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVehicleInfoTitle;

  private VehicleInfoBinding(@NonNull ScrollView rootView,
      @NonNull FuelTypeSelectionBinding layoutFuelType,
      @NonNull CustomLabelInputLayout layoutLicensePlate,
      @NonNull VehicleInfoFormBinding layoutVehicleInfo, @NonNull TextView tvDescription,
      @NonNull TextView tvVehicleInfoTitle) {
    this.rootView = rootView;
    this.layoutFuelType = layoutFuelType;
    this.layoutLicensePlate = layoutLicensePlate;
    this.layoutVehicleInfo = layoutVehicleInfo;
    this.tvDescription = tvDescription;
    this.tvVehicleInfoTitle = tvVehicleInfoTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated ScrollView itself, not parent; when
    // attachToParent is true the view is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error when it is missing.
    int id;
    // Lookups run in declaration order, and each break jumps to the error below. A missing
    // layout_fuel_type is reported before any other id is tried.
    missingId: {
      id = R.id.layout_fuel_type;
      View layoutFuelType = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelType == null) {
        break missingId;
      }
      // The fuel type include is wrapped right after it is found; anything thrown by
      // FuelTypeSelectionBinding.bind propagates before the licence plate is looked up.
      FuelTypeSelectionBinding binding_layoutFuelType = FuelTypeSelectionBinding.bind(layoutFuelType);

      id = R.id.layout_license_plate;
      CustomLabelInputLayout layoutLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicensePlate == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_info;
      View layoutVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleInfo == null) {
        break missingId;
      }
      // The vehicle info include is wrapped only after the licence plate input was found, so a
      // missing licence plate stops the method before this nested bind runs.
      VehicleInfoFormBinding binding_layoutVehicleInfo = VehicleInfoFormBinding.bind(layoutVehicleInfo);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info_title;
      TextView tvVehicleInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfoTitle == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a different root type throws ClassCastException here
      // after every child was found.
      return new VehicleInfoBinding((ScrollView) rootView, binding_layoutFuelType,
          layoutLicensePlate, binding_layoutVehicleInfo, tvDescription, tvVehicleInfoTitle);
    }
    // The id left from the failed lookup is converted to its resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
