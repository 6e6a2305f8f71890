package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class VehicleInfoFormBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpdateVehicleInfo;

  @NonNull
  public final CustomTextInputLayout tilFuelType;

  @NonNull
  public final CustomTextInputLayout tilVehicleBrands;

  @NonNull
  public final CustomTextInputLayout tilVehicleModels;

  @NonNull
  public final CustomTextInputLayout tilVehicleType;

  @NonNull
  public final CustomTextInputLayout tilVehicleYear;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final MaterialTextView typeMessageText;

  /**
   * The five input layouts arrive as fuel type, brands, models, type and year, the same order in
   * which bind finds them. They all share one type, so a swapped argument would still compile.
   */
  private VehicleInfoFormBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull MaterialButton updateButton, @NonNull CustomTextInputLayout fuelTypeLayout,
      @NonNull CustomTextInputLayout brandsLayout, @NonNull CustomTextInputLayout modelsLayout,
      @NonNull CustomTextInputLayout typeLayout, @NonNull CustomTextInputLayout yearLayout,
      @NonNull TextView typeText, @NonNull MaterialTextView typeMessageText) {
    this.rootView = rootView;
    this.btnUpdateVehicleInfo = updateButton;
    this.tilFuelType = fuelTypeLayout;
    this.tilVehicleBrands = brandsLayout;
    this.tilVehicleModels = modelsLayout;
    this.tilVehicleType = typeLayout;
    this.tilVehicleYear = yearLayout;
    this.typeText = typeText;
    this.typeMessageText = typeMessageText;
  }

  /**
   * Covariant override: ViewBinding.getRoot returns View, and this returns the narrower
   * RoundedConstraintLayout.
   */
  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_update_vehicle_info;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Each CustomTextInputLayout lookup is required. For example, with til_vehicle_models
      // missing, the button and the fuel type and brands layouts are found first, then the method
      // throws naming til_vehicle_models.
      id = R.id.til_fuel_type;
      CustomTextInputLayout fuelTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeLayout == null) {
        break missingId;
      }

      id = R.id.til_vehicle_brands;
      CustomTextInputLayout brandsLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandsLayout == null) {
        break missingId;
      }

      id = R.id.til_vehicle_models;
      CustomTextInputLayout modelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelsLayout == null) {
        break missingId;
      }

      id = R.id.til_vehicle_type;
      CustomTextInputLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.til_vehicle_year;
      CustomTextInputLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // tv_vehicle_type_message is the last lookup; reaching the return means all eight children
      // were found.
      id = R.id.tv_vehicle_type_message;
      MaterialTextView typeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (typeMessageText == null) {
        break missingId;
      }

      // The cast to RoundedConstraintLayout throws ClassCastException for any other root type.
      return new VehicleInfoFormBinding((RoundedConstraintLayout) rootView, updateButton,
          fuelTypeLayout, brandsLayout, modelsLayout, typeLayout, yearLayout, typeText,
          typeMessageText);
    }
    // The thrown text is "Missing required view with ID: " followed by the full resource name, for
    // example one ending in id/til_fuel_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
