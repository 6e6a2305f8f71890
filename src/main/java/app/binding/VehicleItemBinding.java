/*
 * Wraps an already inflated ConstraintLayout view for one vehicle. It holds an edit icon, a
 * Guideline, a nested VehicleSummaryBinding for the included vehicle block, and title and
 * description text pairs for vehicle type, fuel type and year. No inflate method exists, so
 * callers hand an existing root to bind. bind resolves the children in a fixed order, wraps the
 * include, and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class VehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a required lookup like the visible views, so removing its id from the layout
   * makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The edit control is an image view found under iv_edit, not a button type.
   */
  @NonNull
  public final AppCompatImageView editButton;

  /**
   * Wraps the included view found under layout_vehicle; that block's children are reached through
   * this field.
   */
  @NonNull
  public final VehicleSummaryBinding vehicleLayout;

  @NonNull
  public final MaterialTextView fuelTypeDesc;

  @NonNull
  public final MaterialTextView fuelTypeTitle;

  @NonNull
  public final MaterialTextView vehicleTypeDesc;

  @NonNull
  public final MaterialTextView vehicleTypeTitle;

  @NonNull
  public final MaterialTextView yearDesc;

  @NonNull
  public final MaterialTextView yearTitle;

  private VehicleItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView editButton, @NonNull VehicleSummaryBinding vehicleLayout,
      @NonNull MaterialTextView fuelTypeDesc, @NonNull MaterialTextView fuelTypeTitle,
      @NonNull MaterialTextView vehicleTypeDesc, @NonNull MaterialTextView vehicleTypeTitle,
      @NonNull MaterialTextView yearDesc, @NonNull MaterialTextView yearTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.editButton = editButton;
    this.vehicleLayout = vehicleLayout;
    this.fuelTypeDesc = fuelTypeDesc;
    this.fuelTypeTitle = fuelTypeTitle;
    this.vehicleTypeDesc = vehicleTypeDesc;
    this.vehicleTypeTitle = vehicleTypeTitle;
    this.yearDesc = yearDesc;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go guideline, iv_edit, layout_vehicle, then the six text views; if iv_edit and
   * tv_year_title are both missing, the error names iv_edit.
   */
  @NonNull
  public static VehicleItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.layout_vehicle;
      View layoutVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicle == null) {
        break missingId;
      }
      // VehicleSummaryBinding.bind runs as soon as layout_vehicle is found, before any tv_ lookup,
      // so whatever it checks happens first.
      VehicleSummaryBinding vehicleLayout = VehicleSummaryBinding.bind(layoutVehicle);

      id = R.id.tv_fuel_type_desc;
      MaterialTextView fuelTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type_title;
      MaterialTextView fuelTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_desc;
      MaterialTextView vehicleTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_title;
      MaterialTextView vehicleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_desc;
      MaterialTextView yearDesc = ViewBindings.findChildViewById(rootView, id);
      if (yearDesc == null) {
        break missingId;
      }

      id = R.id.tv_year_title;
      MaterialTextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // The six title and description views share MaterialTextView, so arguments must stay in
      // field order; a swapped pair would compile and show text in the wrong views.
      return new VehicleItemBinding((ConstraintLayout) rootView, guideline, editButton,
          vehicleLayout, fuelTypeDesc, fuelTypeTitle, vehicleTypeDesc, vehicleTypeTitle, yearDesc,
          yearTitle);
    }
    // The message carries the full resource name, for example one ending in id/tv_year_desc when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
